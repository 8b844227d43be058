/*
 * Shows one team member's card (portrait, display name, account, team nickname, role and mute
 * state) and offers nickname editing, manager changes, muting and removal depending on the
 * viewer's own role. initView reads the account and team id, takes the member from the local team
 * provider, or fetches it when it is not cached, and then fills the card through
 * refreshMemberInfo. Permission checks read two flags set by loadSelfRole and also compare the
 * role label in mTvIdentity against fixed strings. Because of that, updateIdentityText must run
 * before any click or mute check. Child screens report back through onFragmentResult, keyed by the
 * two request codes.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.dialog.ActionSheetDialog;
import com.pelrevel.nim.dialog.ConfirmDialog;
import com.pelrevel.nim.dialog.TipDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.ui.EditProfileFragment;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamMemberInfoFragment extends BaseMvpFragment {

  /**
   * Bundle keys written by newInstance and read back in initView.
   */
  private static final String ARG_ACCOUNT = "KEY_ACCOUNT";
  private static final String ARG_TEAM_ID = "KEY_TEAM_ID";

  /**
   * Request codes passed to startForResult; onFragmentResult switches on them to tell the nickname
   * editor's answer from the mute picker's.
   */
  private static final int REQUEST_NICK_NAME = 273;
  private static final int REQUEST_MUTE = 2184;

  @BindView(R.id.top_bar)
  TopBar mTopBar;
  @BindView(R.id.iv_portrait)
  RoundedImageView mIvPortrait;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_account)
  TextView mTvAccount;
  @BindView(R.id.tv_nick_name)
  TextView mTvNickName;
  @BindView(R.id.tv_identity)
  TextView mTvIdentity;
  @BindView(R.id.line1)
  View mLine1;
  @BindView(R.id.line2)
  View mLine2;
  @BindView(R.id.layout_mute)
  RelativeLayout mLayoutMute;
  @BindView(R.id.tv_mute_state)
  TextView mTvMuteState;
  @BindView(R.id.btn_remove)
  Button mBtnRemove;

  /**
   * The displayed member's account and team; both default to "" in initView when an argument is
   * absent.
   */
  String account;
  String teamId;
  /**
   * Null until loadTeamMember finds the member in the cache, or until the asynchronous fetch
   * delivers it.
   */
  TeamMember teamMember;

  /**
   * True when the displayed member is a manager; updateIdentityText sets it.
   */
  private boolean isMemberManager;
  /**
   * The viewer's own role. loadSelfRole only ever sets these to true, and they stay false when the
   * viewer's membership is not cached.
   */
  private boolean isSelfOwner = false;
  private boolean isSelfManagerRole = false;

  public static TeamMemberInfoFragment newInstance(String account, String teamId) {
    Bundle args = new Bundle();
    args.putString(ARG_ACCOUNT, account);
    args.putString(ARG_TEAM_ID, teamId);
    TeamMemberInfoFragment fragment = new TeamMemberInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Set when a nickname edit returns successfully, so that onDestroyView can report the change to
   * the opener.
   */
  boolean nickChanged = false;

  /**
   * Maps the member type to one of three labels: Manager becomes "管理员", Owner becomes "群主", and
   * every other type becomes "普通成员". canMute and onViewClicked compare these exact strings, so
   * editing a label silently changes permissions.
   */
  private void updateIdentityText() {
    if (teamMember.getType() == TeamMemberType.Manager) {
      mTvIdentity.setText("管理员");
      isMemberManager = true;
    } else {
      isMemberManager = false;
      if (teamMember.getType() == TeamMemberType.Owner) {
        mTvIdentity.setText("群主");
      } else {
        mTvIdentity.setText("普通成员");
      }
    }
  }

  /**
   * loadSelfRole has to come before updateRemoveButton, because the button's visibility is decided
   * from the role flags it sets.
   */
  final void refreshMemberInfo() {
    updateIdentityText();
    updateNickName();

    loadSelfRole();

    updateRemoveButton();
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so either one shows the "未设置" placeholder.
   */
  private void updateNickName() {
    mTvNickName.setText(!TextUtils.isEmpty(teamMember.getTeamNick()) ? teamMember.getTeamNick() : "未设置");
  }

  /**
   * Self is always hidden. An owner viewer sees the button for everyone else, and a manager viewer
   * sees it only for Normal members. For example, a manager viewing another Manager or the Owner
   * gets GONE, and viewers with no role also get GONE.
   */
  private void updateRemoveButton() {
    if (teamMember.getAccount().equals(NimUIKit.getAccount())) {
      mBtnRemove.setVisibility(View.GONE);
    } else if (isSelfOwner) {
      mBtnRemove.setVisibility(View.VISIBLE);
    } else if (isSelfManagerRole) {
      if (teamMember.getType() == TeamMemberType.Owner) {
        mBtnRemove.setVisibility(View.GONE);
      } else if (teamMember.getType() == TeamMemberType.Normal) {
        mBtnRemove.setVisibility(View.VISIBLE);
      } else {
        mBtnRemove.setVisibility(View.GONE);
      }
    } else {
      mBtnRemove.setVisibility(View.GONE);
    }
  }

  /**
   * Looks up the viewer's own membership in the same team. A cache miss returns early and leaves
   * both flags false, which hides the remove button and the mute row.
   */
  private void loadSelfRole() {
    TeamMember selfTeamMember = NimUIKit.getTeamProvider().getTeamMember(teamId, NimUIKit.getAccount());
    if (selfTeamMember == null) {
      return;
    }
    if (selfTeamMember.getType() == TeamMemberType.Manager) {
      isSelfManagerRole = true;
    } else if (selfTeamMember.getType() == TeamMemberType.Owner) {
      isSelfOwner = true;
    }
  }

  /**
   * Loads the member first. loadUserInfo depends only on account, so it can run even while the
   * member is still being fetched.
   */
  @Override
  protected void initView() {
    mTopBar.setTitle("群名片");
    mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
    account = getArguments().getString(ARG_ACCOUNT, "");
    teamId = getArguments().getString(ARG_TEAM_ID, "");

    loadTeamMember();
    loadUserInfo();
  }

  /**
   * Re-reads the member from the provider instead of using the field, so the mute flag is current
   * each time the fragment shows. The visibility of mTvMuteState becomes the mute state that
   * onMuteClicked later relies on.
   */
  private void updateMuteVisibility() {
    if (canMute()) {
      TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(teamId, account);
      boolean isMute = teamMember.isMute();
      mLayoutMute.setVisibility(View.VISIBLE);
      if (isMute) {
        mTvMuteState.setVisibility(View.VISIBLE);
      } else {
        mTvMuteState.setVisibility(View.GONE);
      }
    } else {
      mLayoutMute.setVisibility(View.GONE);
    }
  }

  /**
   * RESULT_OK is the same success code that onFragmentResult checks. It is sent only after a
   * nickname edit came back.
   */
  @Override
  public void onDestroyView() {
    // The result carries no data, so the opener learns only that a nickname changed and must
    // reload for details.
    if (nickChanged) {
      setFragmentResult(Activity.RESULT_OK, null);
    }
    super.onDestroyView();
  }

  /**
   * Runs again each time the fragment returns to the foreground, for example after the mute picker
   * closes, so the mute row reflects the server state.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    updateMuteVisibility();
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK is ignored. On success, data is read without a null check,
    // so both child screens must return a bundle.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_NICK_NAME:
          // An empty returned nickname shows "未填写".
          String name = data.getString("KEY_TEXT", "");
          mTvNickName.setText(TextUtils.isEmpty(name) ? "未填写" : name);
          nickChanged = true;
          break;
        case REQUEST_MUTE:
          // A missing KEY_MINS reads as 0 minutes, which is passed on unchanged.
          int mins = data.getInt("KEY_MINS", 0);
          muteMember(mins);
          break;
      }
    }
  }

  /**
   * throttleFirst lets only the first emission in each 2-second window through. The request runs
   * on the IO scheduler and its result is handled on the main thread. bindToLifecycle ends the
   * subscription with the fragment's lifecycle, so a late response cannot touch destroyed views.
   */
  private void muteMember(int mins) {
    TeamApiService.getInstance()
        .muteTeamMember(teamId, account, mins)
        .throttleFirst(2L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(new MuteResultSubscriber(this));
  }

  private boolean isSelf(String account) {
    return NimUIKit.getAccount().equals(account);
  }

  /**
   * A user with no cached profile gets an empty URL; Glide then shows the error drawable, which is
   * the same default portrait as the placeholder.
   */
  private void loadUserInfo() {
    mTvName.setText(UserInfoHelper.getUserDisplayName(account));
    mTvAccount.setText("ID：" + account);

    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
    String iconUrl = userInfo != null ? userInfo.getAvatar() : "";
    Glide.with(mContext).load(iconUrl)
            .apply(new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_default_portrait)
            .error(R.mipmap.ic_default_portrait)).into(mIvPortrait);
  }

  /**
   * Checks what the viewer may mute: an owner may mute anyone except themselves, and a manager may
   * mute only a member whose label reads "普通成员".
   */
  private boolean canMute() {
    // 群主可禁言除自己以外的成员
    if (isSelfOwner && !isSelf(account)) {
      return true;
    }
    // 管理员禁言普通成员
    return isSelfManagerRole && mTvIdentity.getText().toString().equals("普通成员");
  }

  /**
   * A cache hit fills the card at once, while a miss defers refreshMemberInfo to the asynchronous
   * fetch.
   */
  private void loadTeamMember() {
    teamMember = NimUIKit.getTeamProvider().getTeamMember(teamId, account);
    if (teamMember != null) {
      refreshMemberInfo();
    } else {
      fetchTeamMember();
    }
  }

  /**
   * The manager API takes a list, so the single account is wrapped in one. showLoading is shown
   * before the call starts.
   */
  final void addManager() {
    showLoading();
    ArrayList<String> adminList = new ArrayList<String>();
    adminList.add(account);
    TeamService service = NIMClient.getService(TeamService.class);
    service.addManagers(teamId, adminList).setCallback(new AddManagerCallback(this));
  }

  /**
   * The sheet has an empty title and one item; its listener is built from this fragment.
   */
  private void showUnmuteMenu() {
    List<String> items = new ArrayList<String>();
    items.add("解除禁言");
    ActionSheetDialog actionSheet = new ActionSheetDialog(mActivity);
    actionSheet.setData("", items, new MuteMemberClickListener(this));
    actionSheet.show();
  }

  /**
   * Mirrors addManager: a one-element list is passed to removeManagers, and showLoading is shown
   * first.
   */
  final void removeManager() {
    showLoading();
    ArrayList<String> adminList = new ArrayList<String>();
    adminList.add(account);
    TeamService service = NIMClient.getService(TeamService.class);
    service.removeManagers(teamId, adminList).setCallback(new RemoveManagerCallback(this));
  }

  final void removeMember() {
    showLoading();
    TeamService service = NIMClient.getService(TeamService.class);
    service.removeMember(teamId, account).setCallback(new RemoveMemberCallback(this));
  }

  private void fetchTeamMember() {
    NimUIKit.getTeamProvider().fetchTeamMember(teamId, account, new FetchMemberCallback(this));
  }

  /**
   * Returning null means no presenter backs this fragment; all work is done directly through the
   * SDK services.
   */
  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_team_member_info;
  }

  @Override
  protected void initData() {
  }

  /**
   * Nickname editing is allowed when the viewer is the owner, is looking at their own card, or is
   * a manager looking at a normal member; everyone else gets the no-permission tip. The current
   * nickname, or "" when it has none, is handed to the editor.
   */
  @OnClick({R.id.layout_mute, R.id.layout_nick_name, R.id.layout_identity, R.id.btn_remove})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_mute:
        onMuteClicked();
        break;
      case R.id.layout_nick_name:
        if (isSelfOwner || isSelf(account)) {
          startForResult(EditProfileFragment.newInstance(teamId, account, !TextUtils.isEmpty(teamMember.getTeamNick()) ? teamMember.getTeamNick() : "", 6), REQUEST_NICK_NAME);
        } else {
          if (isSelfManagerRole && mTvIdentity.getText().toString().equals("普通成员")) {
            startForResult(EditProfileFragment.newInstance(teamId, account, !TextUtils.isEmpty(teamMember.getTeamNick()) ? teamMember.getTeamNick() : "", 6), REQUEST_NICK_NAME);
          } else {
            showNoPermission();
          }
        }
        break;
      case R.id.layout_identity:
        // 显示操作菜单
        if(mTvIdentity.getText().toString().equals("群主")){
          return ;
        }
        if (isSelfOwner) {
          if(mTvIdentity.getText().toString().equals("普通成员")){
            showManagerMenu(true);
          }else{
            showManagerMenu(false);
          }
        } else {
          showNoPermission();
        }
        break;
      case R.id.btn_remove:
        showRemoveConfirm();
        break;
    }
  }

  /**
   * A visible mute label means the member is muted, so the only choice offered is unmuting;
   * otherwise the duration picker opens and replies under REQUEST_MUTE.
   */
  private void onMuteClicked() {
    if (mTvMuteState.getVisibility() == View.VISIBLE) {
      showUnmuteMenu();
    } else {
      startForResult(TeamMemberMuteFragment.newInstance(), REQUEST_MUTE);
    }
  }

  /**
   * The prompt quotes the name as currently shown in mTvName.
   */
  private void showRemoveConfirm() {
    ConfirmDialog dialog = new ConfirmDialog(mActivity);
    dialog.setContent("", "确定将'" + mTvName.getText().toString() + "'移出该群吗？", "取消", "确定移出");
    dialog.setOnConfirmListener(new TeamInfoRefreshListener(this));
    dialog.show();
  }

  private void showNoPermission() {
    TipDialog messageToast = new TipDialog(mActivity);
    messageToast.setMessage("无此操作权限");
    messageToast.show();
  }

  /**
   * isAdd is passed to the listener as well, so the one-item menu and the action it triggers
   * agree.
   */
  private void showManagerMenu(boolean isAdd) {
    List<String> items = new ArrayList<String>();
    if (isAdd) {
      items.add("设置为管理员");
    } else {
      items.add("取消管理员");
    }
    ActionSheetDialog actionSheet = new ActionSheetDialog(mActivity);
    actionSheet.setData("管理员操作", items, new ManagerMenuListener(this, isAdd));
    actionSheet.show();
  }
}
