package com.pelrevel.nim.module.main.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.pelrevel.library.fragmentation.SupportFragment;
import com.pelrevel.library.widget.MsgView;
import com.pelrevel.library.widget.TabSegment;
import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.CheckUpdateInfo;
import com.pelrevel.nim.dialog.UpdateDialog;
import com.pelrevel.nim.helper.badge.UnreadBadgeManager;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.ui.ContactNewFragment;
import com.pelrevel.nim.network.TeamApiService;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * The main screen: the tab bar (chats, contacts, find, mine) over the tabs' screens, the unread
 * badge on the chats tab, the start-up caches (word filter, white/black list, message limit) and,
 * at a start with a saved session, the update check.
 */
public class MainFragment extends BaseMvpFragment<BasePresenter> {

    private static final String FROM_LOGIN = "FROM_LOGIN";

    /**
     * The tabs' screens by tab index; a tab whose module has not come in shows an empty screen.
     */
    SupportFragment[] mFragments = new SupportFragment[4];
    int mCurrentIndex;
    BaseDialog pendingDialog;
    boolean dialogDismissed;
    UpdateReceiver updateReceiver;

    TabSegment mTabSegment;
    final RecentUnreadObserver recentObserver = new RecentUnreadObserver(this);
    final UnreadCountObserver unreadObserver = new UnreadCountObserver(this);

    /**
     * @param fromLogin true when the login screen opens it, false at a start with a saved session
     */
    public static MainFragment newInstance(boolean fromLogin) {
        Bundle args = new Bundle();
        args.putBoolean(FROM_LOGIN, fromLogin);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = new SupportFragment();
        }
        // Each tab's module puts its screen in its slot here.
        mFragments[0] = com.pelrevel.nim.module.chat.ui.ConversationFragment.newInstance();
        mFragments[1] = ContactNewFragment.newInstance();
        mFragments[2] = com.pelrevel.nim.module.find.ui.FindFragment.newInstance();
        mFragments[3] = com.pelrevel.nim.module.mine.ui.MineFragment.newInstance();
        mTabSegment = getView().findViewById(R.id.tab_segment);
        UnreadBadgeManager.getInstance().setBadgeView((MsgView) getView().findViewById(R.id.tv_unread));
        int[] titles = {R.string.tab_chat, R.string.tab_contact, R.string.tab_find, R.string.tab_mine};
        android.support.v4.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabSegment.addTab(getString(titles[i]), 0);
            ft.add(R.id.fl_tab_container, mFragments[i]);
            if (i > 0) {
                ft.hide(mFragments[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
        mTabSegment.addOnTabSelectedListener(new TabSelectListener(this));
        mTabSegment.selectTab(0);
    }

    @Override
    protected void initData() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        refreshAfterLogin();
        TeamApiService.getInstance().getWordFilterList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordFilterObserver(this));
        TeamApiService.getInstance().sendWhiteOrBlackList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConnectInfoObserver(this));
        TeamApiService.getInstance().getMessageLimit()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSendMsgCallback(this));
        // The login screen checks for updates itself; a start with a saved session checks here.
        if (!getArguments().getBoolean(FROM_LOGIN)) {
            TeamApiService.getInstance().queryVersionControlList("1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VersionCheckCallback(this));
        }
    }

    @Override
    protected void releaseResources() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateReceiver);
        }
    }

    void showUpdateDialog(CheckUpdateInfo info) {
        pendingDialog = new UpdateDialog(mActivity, new UpdateDialogCallback(this, info));
        pendingDialog.setOnDismissListener(new ClearPendingDialogListener(this));
        pendingDialog.show();
    }

    /**
     * Downloads the new version once storage may be written (UpdatePermissionObserver).
     */
    void requestUpdate(String url) {
        pendingDialog.dismiss();
        new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new UpdatePermissionObserver(this, url));
    }

    void declineUpdate(String url) {
        pendingDialog.dismiss();
    }

    /**
     * The unread badge from the recent chats of the signed-in IM account.
     */
    void refreshAfterLogin() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentUnreadCallback(this));
    }

    /**
     * Search by ID: the user's profile (UserSearchCallback) or the team's card (TeamSearchCallback).
     */
    public void searchUser(String account) {
        showLoading();
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new UserSearchCallback(this, account));
    }

    public void searchTeam(String teamId) {
        showLoading();
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new TeamSearchCallback(this));
    }

    /**
     * Refreshes a tab's screen (force: also when it already shows); the tabs' modules add theirs.
     */
    void refreshTab(boolean force, int index) {
    }

    void refresh(int index) {
        refreshTab(true, index);
    }

    void refreshMain() {
        refreshTab(true, mCurrentIndex);
    }

    /**
     * Tells how the update download ended (UpdateService's broadcast).
     */
    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("status", 0);
            if (status != 0) {
                showToast(status == 1 ? "新版本下载完成" : "新版本下载失败，请稍后再试");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                updateReceiver = null;
            }
        }
    }
}
