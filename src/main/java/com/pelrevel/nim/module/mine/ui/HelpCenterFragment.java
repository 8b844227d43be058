/*
 * Lists help documents in a RecyclerView whose adapter is built on helpInfos. HelpListCallback
 * refills that same list and notifies the adapter. Taps go to HelpCenterItemClickListener.
 * initView has to run before the answer arrives, since the callback uses adapter.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.HelpInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.HelpAdapter;
import com.pelrevel.nim.mvp.mine.presenter.MineCalls;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * The help centre: the help documents' titles; a tap opens the document.
 */
public class HelpCenterFragment extends BaseFragment {

    /**
     * Given to HelpAdapter in initView. It is then cleared and refilled in place rather than
     * reassigned, keeping the list the adapter was built with.
     */
    List<HelpInfo> helpInfos = new ArrayList<>();
    HelpAdapter adapter;

    public static HelpCenterFragment newInstance() {
        return new HelpCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("帮助中心");
        topBar.addLeftBackImageButton().setOnClickListener(new HelpCenterBackListener(this));
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HelpAdapter(helpInfos);
        adapter.setOnItemClickListener(new HelpCenterItemClickListener(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The answer is handled by HelpListCallback; failures are toasted and the list stays as it
        // was.
        MineCalls.run(this, TeamApiService.getInstance().getHelpDocuments(), new HelpListCallback(this));
    }

    /**
     * Shows the documents, or why they could not be had.
     */
    static class HelpListCallback extends ApiCallback<List<HelpInfo>> {
        final HelpCenterFragment fragment;

        HelpListCallback(HelpCenterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(List<HelpInfo> data) {
            // The contents are replaced, not appended, so repeated loads don't duplicate entries.
            // An empty answer leaves the list empty.
            fragment.helpInfos.clear();
            fragment.helpInfos.addAll(data);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }
}
