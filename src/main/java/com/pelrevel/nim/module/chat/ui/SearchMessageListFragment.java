/*
 * Shows every message of one session that matches a stored search query, then opens the chosen one
 * in its chat. The record comes in through the fragment arguments. initView runs the search, fills
 * hits, and builds a parallel list of row texts for the adapter. A tap, through
 * SearchMessageClickListener, calls open with the row position, which picks the hit and the chat
 * type from the record.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TextItemAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * The messages of one session that match the search; a tap opens the chat at that message.
 */
public class SearchMessageListFragment extends BaseMvpFragment<BasePresenter> {

    /**
     * Parallel to the adapter rows: entry n is the message behind row n.
     */
    final List<IMMessage> hits = new ArrayList<>();
    MsgIndexRecord record;

    /**
     * The record is put in the arguments, which Android restores after the fragment is recreated.
     * A fragment built without this factory has no arguments and fails in initView.
     */
    public static SearchMessageListFragment newInstance(MsgIndexRecord record) {
        Bundle args = new Bundle();
        args.putSerializable("record", record);
        SearchMessageListFragment fragment = new SearchMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because this screen talks to the SDK directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the forward screen's layout, which supplies top_bar and rv_forward.
        return R.layout.fragment_forward;
    }

    @Override
    protected void initView() {
        record = (MsgIndexRecord) getArguments().getSerializable("record");
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("聊天记录");
        topBar.addLeftBackImageButton().setOnClickListener(new SearchMessageBackListener(this));
        List<String> rows = new ArrayList<>();
        // searchSessionBlock returns its hits directly, so the whole search runs inside initView
        // before the list is shown.
        for (MsgIndexRecord hit : NIMClient.getService(MsgService.class)
                .searchSessionBlock(record.getQuery(), record.getSessionType(), record.getSessionId())) {
            hits.add(hit.getMessage());
            // Row text is the sender's display name, ": ", then the content. For example, a sender
            // shown as "Ann" who wrote "hi" gives "Ann: hi".
            rows.add(UserInfoHelper.getUserDisplayName(hit.getMessage().getFromAccount()) + ": " + hit.getMessage().getContent());
        }
        RecyclerView list = getView().findViewById(R.id.rv_forward);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        TextItemAdapter adapter = new TextItemAdapter(rows);
        adapter.setOnItemClickListener(new SearchMessageClickListener(this));
        list.setAdapter(adapter);
    }

    /** Opens the session at the hit. */
    final void open(int position) {
        IMMessage message = hits.get(position);
        // Any session type other than P2P is opened as a team chat, anchored at the chosen
        // message.
        if (record.getSessionType() == SessionTypeEnum.P2P) {
            P2PChatFragment.showP2PFragment(this, record.getSessionId(), message);
        } else {
            TeamChatFragment.showAnchor(this, record.getSessionId(), message);
        }
    }
}
