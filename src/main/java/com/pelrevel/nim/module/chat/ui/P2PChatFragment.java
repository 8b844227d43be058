package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.library.fragmentation.SupportFragment;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainFragment;

import lib.common.core.base.BasePresenter;

/**
 * The one-to-one chat with the account in argument "account" (optional "anchor": a message to
 * scroll to). The title is the friend's alias or name, kept up to date. One instance at most: a
 * second open reuses it with the new account.
 */
public class P2PChatFragment extends BaseChatFragment {

    TextView mTvTitle;

    final UserInfoObserver userInfoObserver = new P2PUserInfoObserver(this);
    final ContactChangedObserver contactObserver = new P2PContactObserver(this);

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_p2p;
    }

    /**
     * Opens the chat from a screen of the main stack: the shown chat takes the new account, or a
     * new one starts above MainFragment.
     */
    public static void showP2PFragment(SupportFragment host, String account, IMMessage anchor) {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("anchor", anchor);
        args.putSerializable("customization", BaseChatFragment.getCustomization());
        P2PChatFragment shown = host.findFragment(P2PChatFragment.class);
        if (shown == null) {
            P2PChatFragment fragment = new P2PChatFragment();
            fragment.setArguments(args);
            host.startWithPopTo(fragment, MainFragment.class, false);
        } else {
            host.popTo(P2PChatFragment.class, false);
            shown.putNewBundle(args);
        }
    }

    @Override
    protected MessageFragment createMessageFragment() {
        Bundle arguments = getArguments();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        refreshTitle();
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, false);
    }

    /** Another account: its messages and title; the same one only focuses the input. */
    @Override
    public void onNewBundle(Bundle arguments) {
        super.onNewBundle(arguments);
        String account = arguments.getString("account");
        if (TextUtils.isEmpty(account)) {
            pop();
        } else if (accountId.equals(account)) {
            messageFragment.onInputPanelExpand();
        } else {
            accountId = account;
            messageFragment.reload(account);
            refreshTitle();
        }
    }

    final void refreshTitle() {
        title = UserInfoHelper.getUserDisplayName(accountId);
        mTvTitle.setText(title);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back && !messageFragment.onBackPressed()) {
            pop();
        } else if (view.getId() == R.id.iv_more) {
            start(P2PProfileDetailFragment.newInstance(accountId));
        }
    }
}
