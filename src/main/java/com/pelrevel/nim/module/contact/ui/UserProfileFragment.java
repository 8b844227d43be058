/*
 * Shows one account's profile card and, for other accounts, the friend actions: chat, add, delete,
 * alias, message notices and blacklist. The account comes from the arguments. initView decides
 * whether the action area is shown and registers the contact and mute observers, onLazyInitView
 * loads the user info and the switch states, and onDestroyView unregisters the observers.
 * updateButtons arranges the controls that depend on friendship whenever the contact observer or
 * loadSwitchStates calls it. When isCustomer, read from the user's extension JSON in showUserInfo,
 * is 1, it returns early and keeps showUserInfo's customer layout.
 */
package com.pelrevel.nim.module.contact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.entity.ExtensionInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.dialog.ConfirmDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.mvp.contact.presenter.UserProfilePresenter;
import com.pelrevel.nim.mvp.contact.view.UserProfileView;
import com.pelrevel.nim.util.AccountHelper;

import lib.common.core.base.BaseMvpFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

/**
 * 用户详情界面，显示用户的信息（用户昵称，账号等），同时也具有删除好友，添加好友，加入黑名单的功能。
 */
public class UserProfileFragment extends BaseMvpFragment<UserProfilePresenter> implements UserProfileView {
    /**
     * Argument key for the account, written by newInstance and read in initView.
     */
    private static final String accountKey = "KEY_ACCOUNT";
    @BindView(R.id.top_bar)
    TopBar             mTopBar;
    @BindView(R.id.iv_portrait)
    RoundedImageView   mIvPortrait;
    @BindView(R.id.tv_account)
    TextView           mTvAccount;
    @BindView(R.id.tv_name)
    TextView           mTvName;
    @BindView(R.id.tv_nick_name)
    TextView           mTvNickName;
    @BindView(R.id.switch_notice)
    UISwitchButton     mSwitchNotice;
    @BindView(R.id.switch_black)
    UISwitchButton     mSwitchBlack;
    @BindView(R.id.layout_alias)
    RelativeLayout     mLayoutAlias;
    @BindView(R.id.layout_black)
    RelativeLayout     mLayoutBlack;
    @BindView(R.id.layout_notice)
    RelativeLayout     mLayoutNotice;
    @BindView(R.id.btn_del)
    Button             mBtnDel;
    @BindView(R.id.btn_add)
    Button             mBtnAdd;
    @BindView(R.id.layout_other)
    View               mLayoutOther;
    @BindView(R.id.btn_chat)
    Button mBtnChat;
    /**
     * Account being shown; it is read from the arguments in initView and used by the lookups and
     * actions here.
     */
    String account;
    /**
     * Set only from the extension JSON in showUserInfo; without an extension it keeps its earlier
     * value, 0 at first, so updateButtons runs normally.
     */
    private int isCustomer;

    /**
     * Both observers are registered in initView and unregistered in onDestroyView, so each view
     * creation pairs one register with one unregister.
     */
    ContactChangedObserver contactObserver = new UserProfileContactObserver(this);

    Observer<MuteListChangedNotify> muteObserver = new MuteListObserver(this);


    @Override
    protected UserProfilePresenter createPresenter() {
        return new UserProfilePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    final void updateButtons() {
        // Customer profiles keep the layout that showUserInfo set, so a friend change cannot bring
        // back the add, delete, alias, notice or blacklist controls.
        if (isCustomer==1){
            return;
        }
        // Friendship is queried afresh on every call instead of being cached here.
        if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
            mBtnChat.setVisibility(View.VISIBLE);
            mBtnDel.setVisibility(View.VISIBLE);
            mBtnAdd.setVisibility(View.GONE);
            showAlias(true);
            mLayoutNotice.setVisibility(View.VISIBLE);
            mLayoutBlack.setVisibility(View.VISIBLE);
        } else {
            mBtnAdd.setVisibility(View.VISIBLE);
            mBtnChat.setVisibility(View.GONE);
            mBtnDel.setVisibility(View.GONE);
            showAlias(false);
            mLayoutNotice.setVisibility(View.GONE);
            mLayoutBlack.setVisibility(View.GONE);
        }
    }

    private void setSwitch(UISwitchButton button, boolean state) {
        button.setOn(state);
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("个人名片");
        mTopBar.addLeftBackImageButton().setOnClickListener(new ProfileTopBarClickListener(this));
        account = getArguments().getString(accountKey);

        // Viewing one's own profile hides the whole action area; loadSwitchStates also returns
        // early in that case.
        if (account.equals(AccountHelper.getAccount())) {
            mLayoutOther.setVisibility(View.GONE);
        } else {
            mLayoutOther.setVisibility(View.VISIBLE);
        }
        registerObserver(true);

    }

    @Override
    protected void initListener() {
        mSwitchNotice.setOnSwitchBeforeListener(new NoticeSwitchListener(this));
        mSwitchBlack.setOnSwitchBeforeListener(new BlackSwitchListener(this));
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initView, so observer callbacks stop before this view is
        // torn down.
        registerObserver(false);
        super.onDestroyView();
    }


    @OnClick({R.id.layout_alias, R.id.btn_add, R.id.btn_del,R.id.btn_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_alias:
                // The alias editor starts with the current alias text, which showAlias leaves
                // empty when no alias is set.
                start(EditProfileFragment.newInstance(null, account, mTvNickName.getText().toString(), EditProfileFragment.TYPE_ALIAS));
                break;
            case R.id.btn_add:
                // Adding a friend goes through the presenter, while deleting goes straight to the
                // SDK in deleteFriend after confirmation.
                mPresenter.addFriend();
                break;
            case R.id.btn_del:
                showDeleteDialog();
                break;
            case R.id.btn_chat:
                P2PChatFragment.showP2PFragment(this, account, null);
                break;
        }
    }

    /**
     * For a friend, both the user name and the alias line are set, with an empty alias line when
     * none exists; for others, only the name is set and the alias row is hidden.
     */
    private void showAlias(boolean isFriend) {
        if (isFriend) {
            mLayoutAlias.setVisibility(View.VISIBLE);
            String alias = NimUIKit.getContactProvider().getAlias(account);
            String name = UserInfoHelper.getUserName(account);
            mTvName.setText(name);
            if (!TextUtils.isEmpty(alias)) {
                mTvNickName.setText(alias);
            } else {
                mTvNickName.setText("");
            }
        } else {
            mLayoutAlias.setVisibility(View.GONE);
            mTvName.setText(UserInfoHelper.getUserName(account));
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading happens here, after initView has read account and the views are bound.
        loadUserInfo();

        // Runs after loadUserInfo. When the info was cached, isCustomer is already set and
        // updateButtons leaves the customer layout alone; when it is fetched later, showUserInfo
        // hides the friend controls afterwards.
        loadSwitchStates();
    }

    /**
     * Private, so callers open the screen through start, which pushes the new fragment from the
     * calling fragment.
     */
    private static UserProfileFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString(accountKey, account);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void start(BaseMvpFragment fragment, String account) {
        fragment.start(newInstance(account));
    }

    final void deleteFriend() {
        // The deletion is sent straight to the SDK, and DeleteFriendCallback receives the outcome
        // along with this fragment.
        NIMClient.getService(FriendService.class).deleteFriend(account).setCallback(new DeleteFriendCallback(this));
    }

    private void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mActivity);
        // The dialog shows whichever name is currently displayed, as last set by showAlias or
        // showUserInfo.
        dialog.setContent("删除联系人", mTvName.getText().toString(), "取消", "删除");
        dialog.setOnConfirmListener(new DeleteConfirmListener(this));
        dialog.show();
    }

    /**
     * 更新当前设置的信息（黑名单，消息提醒等信息）
     */
    private void loadSwitchStates() {
        // Returns early when nobody is logged in or the profile is one's own, which leaves the
        // switches and buttons as laid out.
        if (AccountHelper.getAccount() == null || AccountHelper.getAccount().equals(account)) {
            return;
        }
        // Both states are read synchronously from the SDK before the buttons are arranged for the
        // current friendship.
        boolean black = NIMClient.getService(FriendService.class).isInBlackList(account);
        boolean notice = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
        setSwitch(mSwitchBlack, black);
        setSwitch(mSwitchNotice, notice);
        updateButtons();
    }

    private void registerObserver(boolean register) {
        // The same boolean both registers and unregisters, so the same instances, held in fields,
        // are passed both times.
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        NIMClient.getService(FriendServiceObserve.class).observeMuteListChangedNotify(muteObserver, register);
    }

    private void loadUserInfo() {
        // use the cached info if present, otherwise fetch it
        if (NimUIKit.getUserInfoProvider().getUserInfo(account) != null) {
            showUserInfo();
        } else {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new UserProfileLoadCallback(this));
        }
    }

    final void showUserInfo() {
        mTvAccount.setText("ID：" + account);
        // The cached path and the async callback both end here, and both read the provider cache
        // afresh.
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            // With no cached user, the profile closes instead of showing an empty card.
            pop();
            return;
        }
        Glide.with(mContext).load(userInfo != null ? userInfo.getAvatar() : "")
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(mIvPortrait);
        mTvName.setText(userInfo != null ? userInfo.getName() : account);
        if(userInfo==null){
            return;
        }
        // The extension is a JSON string that Gson parses into ExtensionInfo; a null or empty
        // extension leaves isCustomer unchanged.
        String extensionMap = userInfo.getExtension();
        if (TextUtils.isEmpty(extensionMap)){
            return;
        }
        ExtensionInfo extensionInfo=new Gson().fromJson(extensionMap,ExtensionInfo.class);
        isCustomer=extensionInfo.getIsCustomer();
        // A customer sees only the chat button: the friend-only rows and add and delete are
        // hidden, and updateButtons will not undo this.
        if (isCustomer==1){
            mLayoutAlias.setVisibility(View.GONE);
            mLayoutBlack.setVisibility(View.GONE);
            mLayoutNotice.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            mBtnDel.setVisibility(View.GONE);
            mBtnChat.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void openEditSignature() {
        // Opens the editor on the signature, while the alias row opens it on the alias.
        start(EditProfileFragment.newInstance(null, account, "", EditProfileFragment.TYPE_SIGNATURE));


    }
}
