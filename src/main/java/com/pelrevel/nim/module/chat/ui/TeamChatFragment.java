/*
 * Runs one team chat screen: a TeamMessageFragment and optional server-defined tab pages share one
 * container, alongside a board strip, a panel of customer, link and game lists, a scrolling notice
 * and mute handling. initView creates the collections and starts the server loads for accountId,
 * and onSupportVisible reapplies the cached team (or fetches it) through applyTeam, which turns
 * the team extension JSON into feature flags, sets visibility and selects the chat tab. The static
 * show methods either push a new instance or pop back to the existing one and pass it a new
 * bundle, which onNewBundle uses to switch teams by reloading members, messages and server data.
 * initTeamMember registers the team, member, contact, unread and broadcast observers, and
 * onDestroyView removes them. Shared state is accountId, team, member, the feature flags and
 * selectedTab; updateTabs builds tab pages into pendingFragments, and switchTabFragment swaps them
 * into tabFragments the next time the chat tab is shown.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.common.core.base.BasePresenter;
import lib.common.core.base.BaseActivity;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.library.fragmentation.SupportFragment;
import com.pelrevel.library.widget.HorizontalMarqueeView;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.api.result.entity.TeamBoardMsg;
import com.pelrevel.nim.api.result.entity.TeamExtensionInfo;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.helper.unread.UnreadManager;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TeamCustomerAndUrlAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamTabRVAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamUrlAdapter;
import com.pelrevel.nim.module.find.adapter.TeamGameAdapter;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.WebViewActvity;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.widget.AnnouncementDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamChatFragment extends BaseChatFragment {

    /**
     * Returns null because every load in this class calls TeamApiService directly and subscribes
     * its own result handler.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_team;
    }

    @BindView(R.id.iv_close_team)
    ImageView iv_close_team;
    @BindView(R.id.rl_team_customer)
    RelativeLayout rl_team_customer;
    @BindView(R.id.rv_customer_team)
    RecyclerView rv_customer_team;
    @BindView(R.id.rv_url_team)
    RecyclerView rv_url_team;
    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Board strip whose visibility is set in several places: applyTeam and switchTabFragment from
     * screenEnabled, updateScreenState from a flag, and showBoardMsg from a board message, so
     * whichever runs last decides.
     */
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    @BindView(R.id.tv_screen_content)
    TextView tv_screen_content;
    @BindView(R.id.tv_customer_content)
    TextView tv_customer_content;
    @BindView(R.id.tv_url_content)
    TextView tv_url_content;
    /**
     * Shown whenever customerEnabled, urlEnabled or gameEnabled is true, as computed in applyTeam
     * and updateGameState; tapping it opens the panel and reloads its enabled lists.
     */
    @BindView(R.id.iv_open_team_customer)
    ImageView iv_open_team_customer;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    TeamCustomerAndUrlAdapter customerAdapter;
    TeamUrlAdapter urlAdapter;
    /**
     * 群是否失效提示
     */
    @BindView(R.id.invalid_team_tip)
    RelativeLayout mInvalidTeamTip;
    @BindView(R.id.invalid_team_text)
    TextView mInvalidTeamText;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    HorizontalMarqueeView mTvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.iv_notice_close)
    ImageView iv_notice_close;

    private List<TeamMemberAdapter.TeamMemberItem> memberItems;

    private List<String> accounts;

    private List<TeamMember> teamMembers;

    /**
     * 客服面板是否处于关闭状态
     */
    private boolean customerPanelClosed = true;

    int onlineCount;
    /**
     * Last team passed to applyTeam; refreshMuteState and checkAnnouncement read it, and
     * onNewBundle overwrites it from the cache on a team switch, which can set it to null when the
     * team is not cached.
     */
    Team team;
    /**
     * The current user's membership in team accountId, read from the provider cache in
     * initTeamMember; while null, applyMemberExtension, applyPermissions and hideMuteUI return at
     * once.
     */
    TeamMember member;

    /**
     * Set by showBoardMsg when a board message carries a non-empty URL; a tv_url click does
     * nothing while this is null.
     */
    private String linkUrl = null;

    /**
     * Typed reference to the TeamMessageFragment built in createMessageFragment, used by applyTeam
     * to call setTeam.
     */
    TeamMessageFragment teamMessageFragment;
    private TeamSubFragment tabFragment;

    private String infoText = "";
    /**
     * Read by the iv_notice_close click: while false, the click shows a no-permission toast
     * instead of hiding ll_notice.
     */
    boolean canCloseNotice = false;
    TeamGameAdapter gameAdapter;

    /**
     * Feature flags: screenEnabled and tabEnabled come only from the team extension in applyTeam,
     * customerEnabled and urlEnabled from applyTeam and also from the member extension in
     * applyPermissions, and gameEnabled only from updateGameState.
     */
    private boolean screenEnabled;
    /**
     * All three start false; only gameEnabled has an explicit initializer, and the other two take
     * the boolean default.
     */
    boolean customerEnabled, urlEnabled, gameEnabled = false;
    private boolean tabEnabled;
    /**
     * After updateTabs, index 0 is the chat tab and index i >= 1 matches tabFragments index i - 1.
     */
    List<TeamTabInfoEntity> tabInfos;
    /**
     * tabFragments holds the tab pages that switchTabFragment shows or hides; pendingFragments
     * holds the set built by the latest updateTabs until detachFragments moves it into
     * tabFragments.
     */
    List<TeamSubFragment> tabFragments;
    private List<TeamSubFragment> pendingFragments;
    TeamTabRVAdapter tabAdapter;
    /**
     * 0 selects the chat tab (messageFragment), and any n >= 1 shows tabFragments index n - 1; for
     * example, selectedTab 2 shows tabFragments index 1.
     */
    int selectedTab = 0;
    /**
     * Set to true by refreshMuteState when the team is all-muted and the user is an owner or
     * manager.
     */
    boolean canSpeakAll;
    String tid;

    /**
     * Created once per instance so observeBroadcast passes the same object when registering and
     * when unregistering.
     */
    private final BroadcastMessageObserver broadcastObserver = new BroadcastMessageObserver(this);

    @Override
    protected void initView() {
        // Collections are created before any load starts, so later callbacks find non-null lists.
        // The loads at the end read accountId and call messageFragment, so both must be set before
        // initView runs.
        tabFragments = new ArrayList<>();
        pendingFragments = new ArrayList<>();
        memberItems = new ArrayList<>();
        accounts = new ArrayList<>();
        teamMembers = new ArrayList<>();
        tabInfos = new ArrayList<>();
        // The three panel lists scroll vertically; the tab bar below uses a horizontal manager.
        rv_customer_team.setLayoutManager(new LinearLayoutManager(mContext));
        rv_url_team.setLayoutManager(new LinearLayoutManager(mContext));
        rv_game_list.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(layoutManager);
        loadTeamPower(accountId);
        loadTeamConfig();
        loadTeamNotice(accountId);
        loadTeamDetail(accountId);
    }

    /**
     * The arguments carry the team id under account plus the base customization;
     * createMessageFragment later writes type into this same Bundle, and createTabFragment gives
     * the same object to each tab page.
     */
    private static TeamChatFragment newInstance(String account) {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("customization", BaseChatFragment.getCustomization());
        TeamChatFragment fragment = new TeamChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no TeamChatFragment on the stack, a new one is started through startWithPopTo with
     * MainFragment as target; otherwise the stack is popped down to the existing instance, which
     * gets the new arguments through putNewBundle (read in onNewBundle) and is started again in
     * SINGLETASK mode.
     */
    public static void show(BaseActivity router, String account) {
        if (router.findFragment(TeamChatFragment.class) == null) {
            router.startWithPopTo(newInstance(account), MainFragment.class, false);
        } else {
            router.popTo(TeamChatFragment.class, false);
            TeamChatFragment fragment = newFragmentWith(router, account);
            router.start(fragment, SupportFragment.SINGLETASK);
        }
    }
    /**
     * Only called when findFragment has already found an instance, so the fragment is not null.
     */
    private static TeamChatFragment newFragmentWith(BaseActivity router, String account) {
        TeamChatFragment fragment = router.findFragment(TeamChatFragment.class);
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("customization", BaseChatFragment.getCustomization());
        fragment.putNewBundle(args);
        return fragment;
    }
    /**
     * Same flow as show, started from a fragment instead of an activity.
     */
    public static void showTeamFragment(BaseMvpFragment fragment, String account) {
        if (fragment.findFragment(TeamChatFragment.class) == null) {
            fragment.startWithPopTo(newInstance(account), MainFragment.class, false);
        } else {
            fragment.popTo(TeamChatFragment.class, false);
            TeamChatFragment newFragment = newFragmentFor(fragment, account);
            fragment.start(newFragment, SupportFragment.SINGLETASK);
        }
    }
    /**
     * Reached only after findFragment returned an instance in showTeamFragment, so newFragment is
     * the existing fragment and is never null here.
     */
    private static TeamChatFragment newFragmentFor(BaseMvpFragment fragment, String account) {
        TeamChatFragment newFragment = fragment.findFragment(
                TeamChatFragment.class);
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("customization", BaseChatFragment.getCustomization());
        newFragment.putNewBundle(args);
        return newFragment;
    }

    /**
     * Always pushes a new instance without checking for one already on the stack.
     */
    public static void showTeam(BaseMvpFragment mvpBaseFragment, String account) {
        mvpBaseFragment.start(newInstance(account));
    }

    /**
     * Each time the screen becomes visible, onResume is called by hand on every tab page, hidden
     * ones included, and loadTeam then reapplies the team.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(tabFragments != null && tabFragments.size() > 0 ) {
            for(int i=0; i<=tabFragments.size() -1; i++) {
                tabFragments.get(i).onResume();
            }
        }
        loadTeam();
    }

    /**
     * Unregisters the UnreadManager, team, member, contact and broadcast observers that
     * initTeamMember registers; the marquee scroll is stopped first.
     */
    @Override
    public void onDestroyView() {
        mTvNotice.stopScroll();
        super.onDestroyView();
        registerTeamUpdateObserver(false);
        observeBroadcast(false);
    }

    /**
     * Reacts only to request 16 with resultCode RESULT_OK. The chosen account is inserted as an
     * @-mention under its display name in this team.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // data may be null; the empty default makes the isEmpty check below reject both a null
            // bundle and a missing KEY_ACCOUNT.
            String account = data == null ? "" : data.getString("KEY_ACCOUNT", "");
            if (data != null && !TextUtils.isEmpty(account)) {
                // accountId is the team id here, so the inserted name is the member's display name
                // within this team.
                messageFragment.insertAitMember(account, TeamHelper.getDisplayTeamMemberName(accountId, account), false);
            }
        }
    }
    /**
     * An empty account pops this screen. The same team only expands the input panel and returns,
     * skipping loadTeamConfig. A different team rebinds in this order: cache lookup, member and
     * observer setup, message reload, applyTeam and three server loads. Both the pop branch and
     * the switch branch reach loadTeamConfig.
     */
    @Override
    public void onNewBundle(Bundle arguments) {
        super.onNewBundle(arguments);
        String account = arguments.getString("account");
        if (TextUtils.isEmpty(account)) {
            pop();
        } else {
            if (accountId.equals(account)) {
                messageFragment.onInputPanelExpand();
                return;
            } else {
                accountId = account;
                // When the team is not cached this sets team to null, and applyTeam(null) below
                // returns without changing any view.
                team = NimUIKit.getTeamProvider().getTeamById(accountId);
                initTeamMember();
                messageFragment.reload(account);
                applyTeam(team);
                loadTeamPower(account);
                loadTeamNotice(account);
                loadTeamDetail(account);
            }
        }
        loadTeamConfig();
    }

    /**
     * Puts SessionTypeEnum.Team under type into this fragment's own arguments and passes that
     * Bundle to the TeamMessageFragment; getArguments must be non-null, which the static factories
     * ensure.
     */
    @Override
    protected MessageFragment createMessageFragment() {
        Bundle arguments = getArguments();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        teamMessageFragment = new TeamMessageFragment();
        teamMessageFragment.setArguments(arguments);
        return teamMessageFragment;
    }
    /**
     * Builds a new TeamSubFragment on each call (updateTabs calls it once per server tab);
     * tabFragment keeps only the latest one.
     */
    @Override
    protected TeamSubFragment createTabFragment() {
        Bundle arguments = getArguments();
        tabFragment = new TeamSubFragment();
        tabFragment.setArguments(arguments);
        return tabFragment;
    }
    @OnClick({R.id.iv_back, R.id.iv_open_team_customer, R.id.iv_close_team, R.id.tv_url, R.id.iv_more, R.id.iv_notice_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The message fragment handles back first; this screen is popped only when it
                // returns false.
                if (!messageFragment.onBackPressed()) {
                    pop();
                }
                break;
            case R.id.iv_close_team:
                if (!customerPanelClosed) {
                    customerPanelClosed = true;
                    iv_open_team_customer.setVisibility(View.VISIBLE);
                    rl_team_customer.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_open_team_customer:
                //打开rl_team_customer
                if (customerPanelClosed) {
                    // Each section is shown and reloaded only when its flag is set, and the loads
                    // run again on every open.
                    if (customerEnabled) {
                        rv_customer_team.setVisibility(View.VISIBLE);
                        loadCustomer(accountId);
                    } else {
                        rv_customer_team.setVisibility(View.GONE);
                    }
                    if (urlEnabled) {
                        rv_url_team.setVisibility(View.VISIBLE);
                        loadTeamLinks(accountId);
                    } else {
                        rv_url_team.setVisibility(View.GONE);
                    }
                    if (gameEnabled) {
                        rv_game_list.setVisibility(View.VISIBLE);
                        loadGameList();
                    } else {
                        rv_game_list.setVisibility(View.GONE);
                    }
                    customerPanelClosed = false;
                    iv_open_team_customer.setVisibility(View.GONE);
                    rl_team_customer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_url:
                // Nothing happens until showBoardMsg has stored a URL.
                if (linkUrl == null) return;
                WebViewActvity.start(mContext, "测试", linkUrl);
                break;
            case R.id.iv_more:
                // Reads the cached team rather than the field, so leaving the team is caught even
                // when applyTeam has not run since.
                Team team = NimUIKit.getTeamProvider().getTeamById(accountId);
                if (team == null || !team.isMyTeam()) {
                    showToast("您已退出该群");
                    return;
                }
                start(TeamProfileDetailFragment.newInstance(accountId));
                break;
            case R.id.iv_notice_close:
                if (canCloseNotice) {
                    ll_notice.setVisibility(View.GONE);
                } else {
                    showToast("你没有权限关闭");
                }
                break;
            default:
        }
    }
    /**
     * Returns early when the view is not bound. Empty content hides only the marquee and leaves
     * ll_notice as it was; non-empty content shows both.
     */
    public void setNotice(String content) {
        if (mTvNotice == null) return;
        if (TextUtils.isEmpty(content)) {
            mTvNotice.setVisibility(View.GONE);
        } else {
            mTvNotice.setContent(content);
            mTvNotice.setVisibility(View.VISIBLE);
            ll_notice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新群信息
     */
    private void loadTeam() {
        // A cache hit is applied at once; on a miss FetchTeamCallback receives the team
        // asynchronously.
        Team team = NimUIKit.getTeamProvider().getTeamById(accountId);
        if (team != null) {
            applyTeam(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(accountId, new FetchTeamCallback(this));
        }
    }

    /**
     * Shows a toast and closes this screen.
     */
    final void onTeamLoadFailed() {
        showToast("获取群组信息失败!");
        pop();
    }

    @Override
    protected void initTeamMember() {
        // Observers are registered first; member is then read from the cache because
        // applyMemberExtension and applyPermissions both need it, and both return at once when it
        // is null.
        registerTeamUpdateObserver(true);
        if (TextUtils.isEmpty(AccountHelper.getAccount())) {
            Log.e("TeamChatFragment", "null");
        } else {
            Log.e("TeamChatFragment", "!!!!null");
        }
        member = NimUIKit.getTeamProvider().getTeamMember(accountId, AccountHelper.getAccount());
        applyMemberExtension();
        applyPermissions(member);
        observeBroadcast(true);
    }

    /**
     * bgImg goes through String.valueOf, so a stored null value becomes the text null. A
     * KEY_TEAM_TIME entry makes updateTime pass the time to the message fragment.
     */
    final void applyMemberExtension() {
        if (member == null) return;
        Map<String, Object> extension = member.getExtension();
        if (extension != null && extension.containsKey("bgImg")) {
            String bgUri = String.valueOf(extension.get("bgImg"));
            messageFragment.setBgUrl(bgUri);
        }
        if (extension != null && extension.containsKey("KEY_TEAM_TIME")) {
            updateTime(member);
        }
        refreshMuteState();
    }

    /**
     * Member extension values replace the customerEnabled and urlEnabled values derived from the
     * team extension, and whichever of this and applyTeam runs last wins. The casts need Boolean
     * values: another type throws ClassCastException, and a null value throws NullPointerException
     * on unboxing.
     */
    final void applyPermissions(TeamMember member) {
        if (member == null) {
            return;
        }
        Map<String, Object> ext = member.getExtension();
        if (ext != null && ext.containsKey("KEY_TEAM_CUSTOMER")) {
            customerEnabled = (Boolean) ext.get("KEY_TEAM_CUSTOMER");
        }
        if (ext != null && ext.containsKey("KEY_TEAM_URL")) {
            urlEnabled = (Boolean) ext.get("KEY_TEAM_URL");
        }

        refreshMuteState();
    }

    /**
     * Three outcomes: team not all-muted leads to hideMuteUI; all-muted with a known member gives
     * owners and managers hideMuteUI and everyone else showMuteUI; all-muted with an unknown
     * member asks MuteMemberCallback to fetch the member asynchronously.
     */
    private void refreshMuteState() {
        if (team == null) {
            return;
        }

        if (team.isAllMute()) {
            if (member == null) {
                NimUIKit.getTeamProvider().fetchTeamMember(accountId, AccountHelper.getAccount(), new MuteMemberCallback(this));
            } else {
                if (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager) {
                    canSpeakAll = true;
                    hideMuteUI();
                } else {
                    showMuteUI();
                }
            }
        } else {
            hideMuteUI();
        }
    }

    /**
     * A personal mute still applies when team-wide mute does not, so this can show the self-mute
     * UI. With member or messageFragment null it returns and leaves the current mute UI in place.
     */
    final void hideMuteUI() {
        if (member == null || messageFragment == null) {
            return;
        }
        if (member != null && member.isMute()) {
            messageFragment.showSelfMuteUI();
        } else {
            messageFragment.hideMuteUI();
        }
    }

    /**
     * Team-wide mute UI for members who are neither owner nor manager.
     */
    final void showMuteUI() {
        messageFragment.showMuteUI();
    }

    /**
     * Each observer is created once per instance so registerTeamUpdateObserver passes the same
     * references to register and unregister.
     */
    TeamDataChangedObserver teamDataObserver = new TeamChatTeamObserver(this);

    TeamMemberDataChangedObserver memberDataObserver = new TeamChatMemberObserver(this);

    ContactChangedObserver contactObserver = new TeamChatContactObserver(this);

    /**
     * One flag drives UnreadManager and all three NimUIKit observers, so they are always added or
     * removed together.
     */
    private void registerTeamUpdateObserver(boolean register) {
        if (register) {
            UnreadManager.getInstance().register(this);
        } else {
            UnreadManager.getInstance().unregister(this);
        }
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(memberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * 每次启动群 都要拉取数据
     */
    private void loadTeamPower(String tId) {
        // The chat view is hidden before the request is made; messageFragment must already be
        // non-null.
        messageFragment.showChatView(false);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the subscriber can update views; the other loads below follow the same pattern.
        TeamApiService.getInstance().getTeamPower(tId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamInfoSubscriber(this));

    }

    /**
     * Queries the tab list for tId.
     */
    private void loadTeamDetail(String tId) {
        TeamApiService.getInstance().queryTeamTabs(tId)
                .retryWhen(new RetryWithDelay(5, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamDetailSubscriber(this));
    }

    final void loadTeamNotice(String tid) {
        TeamApiService.getInstance().getTeamNotice(tid)
                .retryWhen(new RetryWithDelay(5, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamNoticeSubscriber(this));
    }

    /**
     * Not tied to a team: the request takes no team id.
     */
    public void loadGameList() {
        TeamApiService.getInstance().getGameList()
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(5, 1000))//重试
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new GameListSubscriber(this));
    }

    /**
     * Sends both the team id and the current user's account.
     */
    public void loadCustomer(String tid) {
        TeamApiService.getInstance().getTeamCustomers(tid, AccountHelper.getAccount())
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamCustomerSubscriber(this));
    }

    /**
     * Reads the field accountId rather than a parameter, so in onNewBundle it must run after
     * accountId is updated, which its place after the branches ensures.
     */
    private void loadTeamConfig() {
        TeamApiService.getInstance().getTeamFunctions(accountId)
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(10, 2000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamConfigSubscriber(this));
    }

    /**
     * A new list is created on each call and given to TeamUrlSubscriber together with this
     * fragment.
     */
    private void loadTeamLinks(String tid) {
        ArrayList links = new ArrayList<>();
        TeamApiService.getInstance().getTeamLinks(AccountHelper.getAccount(), tid)
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TeamUrlSubscriber(this, links));
    }

    /**
     * Acts only when tid is non-null. For the current team, flag 1 shows the board and any other
     * value hides it; for another team it hides the board. Example: flag 1 with tid equal to
     * accountId shows rl_screen, while flag 1 with a different tid hides it. screenEnabled and
     * selectedTab are not consulted.
     */
    final void updateScreenState(int flag, String tid) {
        if (tid == null) {
            return;
        }
        if (tid.equals(accountId)) {
            if (flag == 1) {
                rl_screen.setVisibility(View.VISIBLE);
            } else {
                rl_screen.setVisibility(View.GONE);
            }
        } else {
            rl_screen.setVisibility(View.GONE);
        }
    }

    /**
     * Only flags 1 and 0 change gameEnabled; any other value keeps it but still recomputes the
     * open-panel button. A different tid is ignored entirely, while updateScreenState hides the
     * board in that case.
     */
    final void updateGameState(int flag, String tid) {
        if (tid == null) {
            return;
        }
        if (accountId.equals(tid)) {
            if (flag == 1) {
                gameEnabled = true;
                tv_game.setVisibility(View.VISIBLE);
            } else if (flag == 0) {
                gameEnabled = false;
                tv_game.setVisibility(View.GONE);
            }
            if (customerEnabled || urlEnabled || gameEnabled) {
                iv_open_team_customer.setVisibility(View.VISIBLE);
            } else {
                iv_open_team_customer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The SDK result goes to AddFriendCallback along with the account and verifyType.
     */
    final void addFriend(String account, VerifyType verifyType) {
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType))
                .setCallback(new AddFriendCallback(this, verifyType, account));
    }

    final void applyTeam(Team team) {
        if (team == null) {
            return;
        }
        this.team = team;
        // teamMessageFragment must already exist; it gets every team applied here.
        teamMessageFragment.setTeam(this.team);

        onlineCount = 0;
        // An empty extension skips parsing and keeps the earlier flag values, as does a null parse
        // result. Any non-zero value counts as enabled, so 2 or -1 turns a feature on. Any
        // exception, such as malformed JSON, turns off all four features.
        try {
            String ext = this.team.getExtension();
            if (!TextUtils.isEmpty(ext)) {
                Gson parser = new Gson();
                TeamExtensionInfo t = parser.fromJson(ext, TeamExtensionInfo.class);
                if (t != null) {
                    if (t.getKEY_TEAM_CUSTOMER() != 0) {
                        customerEnabled = true;
                    } else {
                        customerEnabled = false;
                    }
                    if (t.getKEY_TEAM_URL() != 0) {
                        urlEnabled = true;
                    } else {
                        urlEnabled = false;
                    }
                    if (t.getKEY_TEAM_SCREEN() != 0) {
                        screenEnabled = true;
                    } else {
                        screenEnabled = false;
                    }
                    if (t.getKEY_TEAM_TAB() != 0) {
                        tabEnabled = true;
                    } else {
                        tabEnabled = false;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            customerEnabled = false;
            urlEnabled = false;
            screenEnabled = false;
            tabEnabled = false;
        }

        //控制显示
        if (screenEnabled) {
            rl_screen.setVisibility(View.VISIBLE);
        } else {
            rl_screen.setVisibility(View.GONE);
        }
        // gameEnabled here is the last value set by updateGameState, since the team extension does
        // not carry it.
        if (customerEnabled || urlEnabled || gameEnabled) {
            iv_open_team_customer.setVisibility(View.VISIBLE);
        } else {
            iv_open_team_customer.setVisibility(View.GONE);
        }
        // Every apply resets the selection to the chat tab. Because onSupportVisible calls
        // loadTeam, which calls applyTeam, returning to this screen with a cached team always
        // lands on the chat tab.
        if (tabEnabled) {
            rv_tab.setVisibility(View.VISIBLE);
            selectedTab = 0;
            if (tabAdapter != null) {
                tabAdapter.setSelectPosition(0);
                tabAdapter.notifyDataSetChanged();
            }
            switchTabFragment();
        } else {
            rv_tab.setVisibility(View.GONE);
            selectedTab = 0;
            switchTabFragment();
        }


        if (customerEnabled) {
            tv_customer_content.setVisibility(View.VISIBLE);
        } else {
            tv_customer_content.setVisibility(View.GONE);
        }
        if (urlEnabled) {
            tv_url_content.setVisibility(View.VISIBLE);
        } else {
            tv_url_content.setVisibility(View.GONE);
        }
        // team was checked at entry, so the title is always the name followed by the member count,
        // for example a team named Cats with 12 members gives Cats(12).
        mTvTitle.setText(team == null ? accountId : team.getName() + "(" + team.getMemberCount() + ")");

        // 获取群成员
        NimUIKit.getTeamProvider().fetchTeamMemberList(accountId, new TeamMemberListCallback(this));
        // The invalid-team tip appears once the user is no longer a member.
        mInvalidTeamTip.setVisibility(team.isMyTeam() ? View.GONE : View.VISIBLE);
        // The @-mention starter is set again on every apply; StartAitListener holds a reference to
        // this fragment.
        if (messageFragment instanceof TeamMessageFragment) {
            ((TeamMessageFragment) messageFragment).setStartAit(new StartAitListener(this));
        }

        // refreshMuteState reads the team field assigned at the top of this method.
        refreshMuteState();
        checkAnnouncement();

        // The more button, which opens the profile page, is offered only to members.
        if (team.isMyTeam()) {
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mIvMore.setVisibility(View.GONE);
        }
    }

    /**
     * rl_screen is settled first: with both the board and tabs enabled it shows only on the chat
     * tab, and otherwise it follows screenEnabled. The isAdded check comes after that, so the
     * board updates even when no transaction can be built.
     */
    @Override
    protected void switchTabFragment() {
        if (screenEnabled && tabEnabled) {
            if (selectedTab == 0) {
                rl_screen.setVisibility(View.VISIBLE);
            } else {
                rl_screen.setVisibility(View.GONE);
            }
        } else {
            if (screenEnabled) {
                rl_screen.setVisibility(View.VISIBLE);
            } else {
                rl_screen.setVisibility(View.GONE);
            }
        }
        if (!isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Chat tab: pending tab pages are swapped in first, then every added tab page is hidden,
        // and the message fragment is shown or, on first use, added to the container.
        if (selectedTab == 0) {
            //先隐藏全部 在显示当前
            detachFragments(transaction);
            if (tabFragments != null && tabFragments.size() > 0) {
                for (int i = 0; i <= tabFragments.size() - 1; i++) {
                    TeamSubFragment fragment = tabFragments.get(i);
                    if (fragment.isAdded()) {
                        transaction.hide(fragment);
                    }
                }
            }
            if (messageFragment.isAdded()) {
                transaction.show(messageFragment);
            } else {
                transaction.add(R.id.message_activity_list_view_container, messageFragment);
            }
        } else {
            //selectedTab !=0
            if (messageFragment.isAdded()) {
                // For tab n only tabFragments index n - 1 is shown or added and the others are
                // hidden; for example, selectedTab 2 hides index 0 and shows or adds index 1. An n
                // beyond the list shows no page while the message fragment stays hidden.
                transaction.hide(messageFragment);
            }
            if (tabFragments != null && tabFragments.size() > 0) {
                for (int i = 0; i <= tabFragments.size() - 1; i++) {
                    TeamSubFragment fragment = tabFragments.get(i);
                    if (i != selectedTab - 1 && fragment.isAdded()) {
                        transaction.hide(fragment);
                    } else if (i == selectedTab - 1 && fragment.isAdded()) {
                        transaction.show(fragment);
                    } else if (i == selectedTab - 1 && !fragment.isAdded()) {
                        transaction.add(R.id.message_activity_list_view_container, fragment);
                    }
                }
            }
        }
        // commit applies the changes asynchronously, when the main thread next runs pending
        // transactions.
        transaction.commit();
    }
    /**
     * Acts only when updateTabs has queued a new set: every added old tab page is removed in the
     * same transaction, the pending pages replace the contents of tabFragments, and the queue is
     * emptied. With nothing pending it does nothing, so repeated switches to the chat tab keep the
     * current pages.
     */
    private void detachFragments(FragmentTransaction transaction) {
        if (pendingFragments != null && pendingFragments.size() > 0) {
            if (tabFragments != null && tabFragments.size() > 0) {
                for (int i = 0; i <= tabFragments.size() - 1; i++) {
                    TeamSubFragment fragment = tabFragments.get(i);
                    if (fragment.isAdded()) {
                        transaction.remove(fragment);
                    }
                }
                tabFragments.clear();
            }
            for (int i = 0; i <= pendingFragments.size() - 1; i++) {
                tabFragments.add(pendingFragments.get(i));
            }
            pendingFragments.clear();
        }
    }

    /**
     * The stored value is turned into text and parsed with Long.parseLong; a non-numeric value
     * throws NumberFormatException, which nothing here catches.
     */
    final void updateTime(TeamMember member) {
        if (member == null) return;
        Map<String, Object> extension = member.getExtension();

        if (extension != null && extension.containsKey("KEY_TEAM_TIME")) {
            String time = String.valueOf(extension.get("KEY_TEAM_TIME"));
            messageFragment.setTime(Long.parseLong(time));
        }
    }

    private void observeBroadcast(boolean register) {
        // 注册或注销广播消息观察者
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, register);
    }

    /**
     * Always pushes a new instance whose arguments also carry the message under anchor, next to
     * account and customization.
     */
    public static void showAnchor(BaseMvpFragment fragment, String account, IMMessage message) {
        fragment.start(newAnchorInstance(account, message));
    }

    private static TeamChatFragment newAnchorInstance(String account, IMMessage message) {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("anchor", message);
        args.putSerializable("customization", BaseChatFragment.getCustomization());
        TeamChatFragment fragment = new TeamChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final void showBoardMsg(TeamBoardMsg boardMsg) {
        // Does nothing while the board feature is off. A null message hides the board, a null or
        // empty tid is ignored, and a message for another team is ignored too, so only the current
        // team's text, time, sender name and link appear.
        if (!screenEnabled) return;
        if (boardMsg == null) {
            rl_screen.setVisibility(View.GONE);
            return;
        }
        if (boardMsg.getTid() == null || "".equals(boardMsg.getTid())) {
            return;
        }
        if (boardMsg.getTid() == null) return;
        if (accountId.equals(boardMsg.getTid())) {
            rl_screen.setVisibility(View.VISIBLE);
            tv_screen_content.setText(boardMsg.getSendRecord());
            tv_time.setText(boardMsg.getSendTime());
            tv_name.setText(boardMsg.getSendUserName());
            // tv_url is shown only for a non-empty URL, and linkUrl changes only in that case.
            if (boardMsg.getSendUrl() != null && !boardMsg.getSendUrl().equals("")) {
                linkUrl = boardMsg.getSendUrl();
                tv_url.setVisibility(View.VISIBLE);
            } else {
                tv_url.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新标签数据
     */
    final void updateTabs(String tid, List<TeamTabInfoEntity> tabData) {
        // Data for any team other than accountId is dropped; tabData must be non-null for the
        // addAll below.
        if (accountId.equals(tid)) {
            if (tabInfos != null) tabInfos.clear();
            // A chat tab with id 0 goes in at index 0, so server tab j lands at tabInfos index j +
            // 1 and pendingFragments index j. Example: two server tabs A and B give tabInfos
            // [chat, A, B] and pendingFragments [page A, page B].
            TeamTabInfoEntity tab = new TeamTabInfoEntity();
            tab.setId(0);
            tab.setTabName("聊天");
            if (tabInfos != null) {
                tabInfos.add(0, tab);
                tabInfos.addAll(tabData);
            }
            selectedTab = 0;
            // The adapter is created and attached once; later calls only reset the selection to 0
            // and notify.
            if (tabAdapter != null) {
                tabAdapter.setSelectPosition(0);
            } else {
                tabAdapter = new TeamTabRVAdapter(tabInfos);
                tabAdapter.setSelectPosition(0);
                tabAdapter.setListener(new TeamTabClickListener(this));
                rv_tab.setAdapter(tabAdapter);
            }
            tabAdapter.notifyDataSetChanged();

            if (pendingFragments != null) {
                pendingFragments.clear();
            } else {
                pendingFragments = new ArrayList<>();
            }

            // The loop starts at 1 to skip the chat tab, and each server tab gets a new
            // TeamSubFragment that loads its tab URL.
            for (int i = 1; i <= tabInfos.size() - 1; i++) {
                TeamSubFragment fragment = createTabFragment();
                fragment.setUrl(tabInfos.get(i).getTabUrl());
                pendingFragments.add(fragment);
            }
            // selectedTab is 0 here, so when this fragment is added, switchTabFragment runs
            // detachFragments and the new pages replace the old ones.
            switchTabFragment();
        }
    }

    /**
     * Shows the announcement dialog when this member has no stored read time, or when the stored
     * time sorts before the server time (updateTime, or createTime when that is empty). Times are
     * compared as strings with compareTo, so both must use one fixed-width format for the order to
     * match. Any exception, for example from malformed JSON or a non-String KEY_ANNOUNCEMENT_TIME,
     * is printed and ignored.
     */
    private void checkAnnouncement() {
        if (!isSessionValid()) return;
        String announcement = team.getAnnouncement();
        if (TextUtils.isEmpty(announcement)) return;
        try {
            Gson parser = new Gson();
            AnnouncementInfo info = parser.fromJson(announcement, AnnouncementInfo.class);
            if (info == null) {
                return;
            }
            String localTime = "";
            TeamMember member = NimUIKit.getTeamProvider().getTeamMember(accountId, AccountHelper.getAccount());
            if (member == null) {
                return;
            }
            Map<String, Object> extension = member.getExtension();
            if (extension != null && extension.containsKey("KEY_ANNOUNCEMENT_TIME")) {
                localTime = (String) extension.get("KEY_ANNOUNCEMENT_TIME");
            }
            String serverTime = "";
            if (!TextUtils.isEmpty(info.getUpdateTime())) {
                serverTime = info.getUpdateTime();
            } else {
                serverTime = info.getCreateTime();
            }
            if (TextUtils.isEmpty(localTime) || localTime.compareTo(serverTime) < 0) {
                AnnouncementDialog sender = new AnnouncementDialog(mContext);
                sender.setInfo(info);
                sender.setListener(new AnnouncementDialogListener(this));
                if (!sender.isShowing()) {
                    sender.show();
                }
                // The read time is saved right after the dialog is shown, not when it is
                // dismissed.
                saveAnnouncementTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current time, formatted by TimeUtils, into the member extension under
     * KEY_ANNOUNCEMENT_TIME; checkAnnouncement compares this value next time, so its format must
     * sort the same way as the server times. A member without an extension gets a new ArrayMap,
     * and the SDK result goes to AnnouncementTimeCallback.
     */
    private void saveAnnouncementTime() {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(accountId, AccountHelper.getAccount());
        if (member == null) {
            return;
        }
        Map<String, Object> extension = member.getExtension();
        if (extension == null) {
            extension = new ArrayMap<>();
        }
        extension.put("KEY_ANNOUNCEMENT_TIME", TimeUtils.formatTime(System.currentTimeMillis()));
        NIMClient.getService(TeamService.class).updateMyMemberExtension(accountId, extension).setCallback(new AnnouncementTimeCallback(this));
    }

}
