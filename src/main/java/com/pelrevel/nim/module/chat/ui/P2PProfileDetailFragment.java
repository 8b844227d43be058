/*
 * initView reads the account from the arguments and wires the back button and the history and
 * clear rows to listeners that pass the view id to onRowClicked. It then registers a contact
 * observer and asks for the user info asynchronously. onRowClicked opens the cloud history,
 * confirms a clear through a dialog, or pops for any other id.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.dialog.UntitledConfirmDialog;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * A one-to-one chat's detail (iv_more): the friend's name (kept fresh on friend and info changes),
 * the cloud history and clearing the history.
 */
public class P2PProfileDetailFragment extends BaseMvpFragment<BasePresenter> {

    /**
     * A single final instance, so the object registered in initView is the same one unregistered
     * in onDestroyView.
     */
    private final ContactChangedRefresher contactObserver = new ContactChangedRefresher(this);
    /**
     * Null until initView runs; refreshUserInfo and onRowClicked read it.
     */
    String account;

    static P2PProfileDetailFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        P2PProfileDetailFragment fragment = new P2PProfileDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_profile_detail;
    }

    @Override
    protected void initView() {
        account = getArguments().getString("account");
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("聊天详情");
        topBar.addLeftBackImageButton().setOnClickListener(new P2PProfileClickListener(this));
        getView().findViewById(R.id.tv_history).setOnClickListener(new P2PProfileClickListener(this));
        getView().findViewById(R.id.tv_clear).setOnClickListener(new P2PProfileClickListener(this));
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, true);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new P2PProfileDetailCallback(this));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, so no contact change reaches this fragment once
        // its view is gone.
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, false);
        super.onDestroyView();
    }

    /**
     * Needs a live view, because getView() is null before the view is created and after it is
     * destroyed.
     */
    final void refreshUserInfo() {
        ((TextView) getView().findViewById(R.id.tv_name)).setText(UserInfoHelper.getUserDisplayName(account));
    }

    final void onRowClicked(int id) {
        if (id == R.id.tv_history) {
            start(RoamingHistoryFragment.newInstance(account, SessionTypeEnum.P2P));
        } else if (id == R.id.tv_clear) {
            UntitledConfirmDialog dialog = new UntitledConfirmDialog(mActivity);
            // Nothing is cleared here; the dialog is handed ClearHistoryListener for this
            // fragment.
            dialog.setContent("确定清空聊天记录？", "清空", "取消", new ClearHistoryListener(this));
            dialog.show();
        } else {
            pop();
        }
    }
}
