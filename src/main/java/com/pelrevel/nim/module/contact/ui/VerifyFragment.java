/*
 * Lists the IM system notices. initView sets up the top bar and the list, attaches
 * VerifyAnswerListener to the rows' buttons, then calls load. load replaces the adapter's data
 * with up to LIMIT notices and shows tv_empty when there are none. The answer listener calls load
 * again after replies.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.adapter.VerifyAdapter;

import lib.common.core.base.BaseFragment;

/**
 * The IM's verify notices: applications to join the user's teams, each answered here with 同意
 * or 拒绝.
 */
public class VerifyFragment extends BaseFragment {

    /**
     * The most notices read per load; notices beyond this count are not shown.
     */
    private static final int LIMIT = 100;

    /**
     * Package-private so VerifyAnswerListener can read the tapped notice from it.
     */
    VerifyAdapter adapter;

    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("验证提醒");
        topBar.addLeftBackImageButton().setOnClickListener(new PopClickListener(this));
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new VerifyAdapter();
        adapter.setOnItemChildClickListener(new VerifyAnswerListener(this));
        list.setAdapter(adapter);
        load();
    }

    /** Reads the notices from the IM server, newest first. */
    final void load() {
        // querySystemMessagesBlock runs synchronously on the calling thread, starting at offset 0.
        // setNewData replaces the rows rather than appending to them.
        adapter.setNewData(NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, LIMIT));
        // This uses getView(), so load works only while the fragment's view exists.
        getView().findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
