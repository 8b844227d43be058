/*
 * Team management page. It shows and changes the team's join verification, invite permission,
 * invitee verification and mute-all through the chat SDK's TeamService. It also controls four
 * app-server feature switches (customer service, links, screen board, tabs) through
 * TeamApiService. initView reads the team id, binds the team from the cache or a fetch, and
 * registers a team-data observer; onDestroyView unregisters it. Each time the page becomes
 * visible, the presenter re-requests the feature state, and the view callbacks copy the results
 * into the switches, rows and the cached enabled flags. Each feature switch's before-listener
 * sends one request and uses a pending flag to reject toggles while a request is running. Customer
 * has its own flag, while links, screen and tabs share urlPending.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.StateEnableEntity;
import com.pelrevel.nim.api.result.entity.TeamFunctionStateEntity;
import com.pelrevel.nim.dialog.ActionSheetDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.team.presenter.TeamManageInfoPresenter;
import com.pelrevel.nim.mvp.team.view.TeamManageInfoView;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.util.AccountHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseMvpFragment;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import com.pelrevel.nim.network.callback.ApiCallback;
import io.reactivex.Observable;

public class TeamManageInfoFragment extends BaseMvpFragment<TeamManageInfoPresenter> implements TeamManageInfoView {
    /**
     * Bundle key written by newInstance and read in initView.
     */
    private static final String TEAM_ID_KEY = "KEY_TEAM_ID";
    private static final String TEAM_MEMBERS_KEY = "KEY_TEAM_MEMBERS";
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.switch_mute)
    UISwitchButton mSwitchMute;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_invitee_authen)
    TextView mTvInviteeAuthen;
    @BindView(R.id.team_info_change)
    RelativeLayout team_info_change;
    @BindView(R.id.layout_url_team)
    RelativeLayout layout_url_team;
    @BindView(R.id.tv_url_team)
    TextView tv_url_team;
    @BindView(R.id.layout_tab_set)
    RelativeLayout layout_tab_set;
    @BindView(R.id.tv_tab_content)
    TextView tv_tab_content;
    @BindView(R.id.switch_tab)
    UISwitchButton switch_tab;
    @BindView(R.id.layout_screen_count)
    RelativeLayout layout_screen_count;
    @BindView(R.id.switch_url)
    UISwitchButton switch_url;
    @BindView(R.id.switch_screen)
    UISwitchButton switch_screen;
    @BindView(R.id.switch_mute_state)
    UISwitchButton switch_mute_state;
    /**
     * Read from the arguments in initView. Every SDK call, server call and observer match below
     * uses it.
     */
    String teamId;
    @BindView(R.id.layout_mute)
    RelativeLayout layout_mute;
    @BindView(R.id.layout_screen_status)
    RelativeLayout layout_screen_status;
    @BindView(R.id.layout_customer_team)
    RelativeLayout layout_customer_team;
    @BindView(R.id.tv_screen_count)
    TextView tv_screen_count;
    @BindView(R.id.tv_customer_count)
    TextView tv_customer_count;
    @BindView(R.id.layout_all)
    ScrollView mLayoutAll;
    @BindView(R.id.layout_authentication)
    RelativeLayout layout_authentication;
    @BindView(R.id.layout_team_tab)
    RelativeLayout layout_team_tab;
    /**
     * Value that the customer switch is put back to after an unsuccessful update. Unlike
     * customerEnabled, applyFunctionState does not set it. Only the customer list results and
     * updateCustomerSwitch do.
     */
    private boolean customerSwitchOn;
    /**
     * Last team passed to bindTeam. updateMuteMode reads its extension, and while it is null no
     * extension is written.
     */
    private Team team;
    boolean customerEnabled;
    private String creatorAccount;
    /**
     * Set only in bindTeam, and only to true, when the team's creator equals the logged-in
     * account.
     */
    private boolean isOwner = false; // 是否是群主
    /**
     * Last known state of the screen-board feature. It is set by applyFunctionState, restored onto
     * switch_screen when a toggle is rejected, and passed to saveExtension.
     */
    boolean screenEnabled;
    /**
     * Last known state of the link feature. It is restored onto switch_url when a toggle is
     * rejected or a save is refused.
     */
    boolean urlEnabled;
    /**
     * Last known state of the tab feature. It is set by applyFunctionState and restored onto
     * switch_tab when a toggle is rejected.
     */
    boolean tabEnabled;
    /**
     * True while a customer switch request is in flight. updateCustomerSwitch clears it in both of
     * its callbacks.
     */
    private boolean customerPending = false;
    @Override
    public void onCustomerRefresh() {
    }
    /**
     * One in-flight flag shared by the link, screen and tab switches. While any of their requests
     * runs, toggling any of the three snaps that switch back. updateUrlSwitch clears it, and
     * saveFunction clears it in onFinish.
     */
    private boolean urlPending = false;
    /**
     * Four 0/1 copies of the booleans given to saveExtension. They are filled on every call, even
     * when no request follows.
     */
    int customerState;
    int urlState;
    int screenState;
    int tabState;
    /**
     * Pass state 1 to also set customerSwitchOn from the entries. Any other value updates only
     * customerEnabled.
     */
    final void loadCustomerSwitch(int state) {
        // The update goes through only if the return code is "0000" and the list is not empty.
        // Every entry rewrites the same flags, so the last entry decides: enables [1, 0] leave the
        // switch off, and a null entry counts as off. singleOrError sends an empty or multi-item
        // stream to onError, which changes nothing.
        TeamApiService.getInstance().getTeamCustomerFunctions(AccountHelper.getAccount(), teamId)
                .retryWhen(new RetryWithDelay(10, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .singleOrError()
                .subscribe(new SingleObserver<ApiListResult<StateEnableEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiListResult<StateEnableEntity> listHttpResult) {
                        if (listHttpResult != null && listHttpResult.getReturnCode().equals("0000")) {
                            if (listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                                if (state == 1){
                                    for (int i = 0; i < listHttpResult.getData().size(); i++){
                                        if (listHttpResult.getData().get(i) != null && listHttpResult.getData().get(i).getEnable() == 1){
                                            customerSwitchOn = true;
                                            customerEnabled = true;
                                            switch_mute_state.setOn(customerSwitchOn);
                                        } else {
                                            customerEnabled = false;
                                            customerSwitchOn = false;
                                            switch_mute_state.setOn(customerSwitchOn);
                                        }

                                    }
                                } else {
                                    for (int i = 0; i < listHttpResult.getData().size(); i++){
                                        if (listHttpResult.getData().get(i) != null && listHttpResult.getData().get(i).getEnable() == 1){
                                            customerEnabled = true;
                                            switch_mute_state.setOn(customerEnabled);
                                        } else {
                                            customerEnabled = false;
                                            switch_mute_state.setOn(customerEnabled);
                                        }

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Sends state 1 (on) or 0 (off) for the customer feature. The cached flags change only when
     * the server returns "0000". customerPending is cleared first on each path, so the next toggle
     * is accepted once this one ends.
     */
    final void updateCustomerSwitch(int state) {
        TeamApiService.getInstance().setTeamCustomerFunction(state, AccountHelper.getAccount(), teamId)
                .retryWhen(new RetryWithDelay(10, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .singleOrError()
                .subscribe(new SingleObserver<ApiResult<EmptyData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResult<EmptyData> result) {
                        customerPending = false;
                        // On "0000" both customer flags take the requested state. For example,
                        // state 0 leaves both false with the switch off.
                        if (result != null && result.getReturnCode().equals("0000") ) {
                            if (state == 1){
                                customerEnabled = true;
                                customerSwitchOn = true;
                                switch_mute_state.setOn(customerSwitchOn);
                            } else {
                                customerEnabled = false;
                                customerSwitchOn = false;
                                switch_mute_state.setOn(customerSwitchOn);
                            }
                        } else {
                            // On a non-200 response the server message is shown. The cached
                            // flags keep their previous values and the switch goes back to them.
                            switch_mute_state.setOn(customerSwitchOn);
                            showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customerPending = false;
                        // The switch goes back to the state before the toggle.
                        customerSwitchOn = state != 1;
                        switch_mute_state.setOn(customerSwitchOn);
                        // customerEnabled ends equal to customerSwitchOn: a failed turn-on (state
                        // 1) leaves both false.
                        if (state == 1){
                            customerEnabled = false;
                        } else {
                            customerEnabled = true;
                        }
                        showMessage("系统异常");
                    }
                });
    }
    /**
     * Reads the link feature entries. A "0000" result goes to setUrlSwitches, where the last entry
     * decides. Other codes and errors leave urlEnabled and the switch unchanged.
     */
    final void loadUrlSwitch(int state) {
        TeamApiService.getInstance().getTeamLinkFunctions(teamId, AccountHelper.getAccount())
                .retryWhen(new RetryWithDelay(10, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .singleOrError()
                .subscribe(new SingleObserver<ApiListResult<StateEnableEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiListResult<StateEnableEntity> listHttpResult) {
                        if (listHttpResult != null && listHttpResult.getReturnCode().equals("0000")) {
                            setUrlSwitches(listHttpResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
    /**
     * Binds the cached team at once, or fetches it. A failed fetch or null result shows the
     * missing-team toast and leaves the page.
     */
    private void loadTeam() {
        Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (t != null) {
            bindTeam(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        bindTeam(result);
                    } else {
                        showTeamMissing();
                    }
                }
            });
        }
    }
    /**
     * Link counterpart of updateCustomerSwitch. It clears the shared urlPending, so the screen and
     * tab switches also accept toggles again once it ends.
     */
    final void updateUrlSwitch(int state) {
        TeamApiService.getInstance().setTeamLinkFunction(state, AccountHelper.getAccount(), teamId)
                .retryWhen(new RetryWithDelay(10, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .singleOrError()
                .subscribe(new SingleObserver<ApiResult<EmptyData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResult<EmptyData> result) {
                        urlPending = false;
                        // On "0000", urlEnabled takes the requested state. Any other code puts the
                        // switch back to the unchanged urlEnabled and shows the server message.
                        if (result != null && result.getReturnCode().equals("0000") ) {
                            if (state == 1){
                                urlEnabled = true;
                                switch_url.setOn(urlEnabled);
                            } else {
                                urlEnabled = false;
                                switch_url.setOn(urlEnabled);
                            }
                        } else {
                            switch_url.setOn(urlEnabled);
                            showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        urlPending = false;
                        // After an error, urlEnabled is the opposite of the requested state. State
                        // 1 leaves it false with the switch off; state 0 leaves it true with the
                        // switch on.
                        urlEnabled = state != 1;
                        switch_url.setOn(urlEnabled);
                        if (state == 1){
                            urlEnabled = false;
                        } else {
                            urlEnabled = true;
                        }
                        showMessage("系统异常");
                    }
                });
    }
    /**
     * Turns the screen board on (1) or off (0); the state, counts and rows are read again after.
     */
    final void updateScreenSwitch(int state) {
        // was is the opposite of the requested state. A turn-off (0) gives was = true, so a
        // refusal puts the switch back on.
        saveFunction(TeamApiService.getInstance().setWhiteBoardState(state, teamId), switch_screen, state == 0);
    }

    /**
     * Turns the tab pages on (1) or off (0); the state, counts and rows are read again after.
     */
    final void updateTabSwitch(int state) {
        // As with the screen board, was = (state == 0) is the position restored on refusal or
        // error.
        saveFunction(TeamApiService.getInstance().setTeamTabState(state, teamId), switch_tab, state == 0);
    }

    /**
     * Sends one feature switch; a refusal or a failure puts the switch back (to was).
     */
    private void saveFunction(Observable<ApiResult<EmptyData>> call, UISwitchButton button, boolean was) {
        // Unlike the link and customer updates, this call has no retryWhen. On success the switch
        // is left where the user put it, and requestFunctionState fetches the server state again.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // A fresh function-state request brings back the counts and row
                        // visibility, which this response does not carry.
                        mPresenter.requestFunctionState(teamId);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        button.setOn(was);
                        showMessage(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        button.setOn(was);
                        showMessage("系统异常");
                    }

                    @Override
                    public void onFinish() {
                        // This is the only place where saveFunction releases the shared urlPending
                        // flag.
                        urlPending = false;
                    }
                });
    }

    /**
     * 群不存在
     */

    final void showTeamMissing() {
        // Shared exit when the team cannot be found: a toast, then the page pops.
        showToast("该群不存在");
        pop();
    }

    /**
     * Puts the team id under TEAM_ID_KEY for initView.
     */
    public static TeamManageInfoFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID_KEY, teamId);
        TeamManageInfoFragment fragment = new TeamManageInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_manage_info;
    }

    @Override
    protected TeamManageInfoPresenter createPresenter() {
        return new TeamManageInfoPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Read first because loadTeam and the team-data observer both compare against teamId.
        teamId = getArguments().getString(TEAM_ID_KEY);
        mTopBar.setTitle("管理群");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> pop());
        loadTeam();
        // Paired with registerObservers(false) in onDestroyView.
        registerObservers(true);
    }

    @Override
    protected void initData() {
        // Mute-all has no pending flag, so each toggle sends its own request. On failure,
        // updateMuteMode flips the switch back.
        OverScrollDecoratorHelper.setUpOverScroll(mLayoutAll);
        mSwitchMute.setOnSwitchBeforeListener((isChecked) -> {
            updateMuteMode(isChecked);
        });
        switch_mute_state.setOnSwitchBeforeListener((isChecked) -> {
            // While a customer request runs, further toggles are undone by setting the switch back
            // to customerEnabled.
            if (!customerPending) {
                customerPending = true;
                if (isChecked) {
                    updateCustomerSwitch(1);
                } else {
                    updateCustomerSwitch(0);
                }
            } else {
                switch_mute_state.setOn(customerEnabled);
            }
        });
        switch_url.setOnSwitchBeforeListener((isChecked) -> {
            // Link, screen and tab share this flag. For example, toggling tab during a link update
            // is rejected and switch_tab goes back to tabEnabled.
            if (!urlPending) {
                urlPending = true;
                if (isChecked) {
                    updateUrlSwitch(1);
                } else {
                    updateUrlSwitch(0);
                }
            } else {
                switch_url.setOn(urlEnabled);
            }
        });
        switch_screen.setOnSwitchBeforeListener((isChecked) -> {
            // Claims the same urlPending flag as the link switch, and saveFunction's onFinish
            // releases it.
            if (!urlPending) {
                urlPending = true;
                if (isChecked) {
                    updateScreenSwitch(1);
                } else {
                    updateScreenSwitch(0);
                }
            } else {
                switch_screen.setOn(screenEnabled);
            }
        });
        switch_tab.setOnSwitchBeforeListener((isChecked) -> {
            if (!urlPending) {
                urlPending = true;
                if (isChecked) {
                    updateTabSwitch(1);
                } else {
                    updateTabSwitch(0);
                }
            } else {
                switch_tab.setOn(tabEnabled);
            }
        });
    }

    /**
     * The four feature rows open TeamDedicatedCustomerFragment with the same team id and a
     * different second argument: 0 for the customer row, 1 for the link row, 2 for the
     * screen-count row and 3 for the tab row.
     */
    @OnClick({R.id.layout_authentication, R.id.layout_invite, R.id.layout_invitee_authen, R.id.team_info_change, R.id.layout_customer_team, R.id.layout_url_team, R.id.layout_screen_count, R.id.layout_tab_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_authentication:
                showAuthenticationPicker();
                break;
            case R.id.layout_invite:
                showInvitePicker();
                break;
            case R.id.layout_invitee_authen:
                showInviteeAuthenPicker();
                break;
            case R.id.layout_customer_team:
                start(TeamDedicatedCustomerFragment.newInstance(teamId, 0));
                break;
            case R.id.layout_url_team:
                start(TeamDedicatedCustomerFragment.newInstance(teamId, 1));
                break;
            case R.id.layout_screen_count:
                start(TeamDedicatedCustomerFragment.newInstance(teamId, 2));
                break;
            case R.id.layout_tab_set:
                start(TeamDedicatedCustomerFragment.newInstance(teamId, 3));
                break;
            case R.id.team_info_change:
                start(TeamInfoChangeEditFragment.newInstance(teamId));
                break;
        }
    }

    /**
     * The chosen label is passed back as text. onVerifyTypeSelected compares it with these same
     * string resources, so the list and those comparisons must use the same strings.
     */
    private void showAuthenticationPicker() {
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.team_allow_anyone_join));
        items.add(getString(R.string.team_need_authentication));
        items.add(getString(R.string.team_not_allow_anyone_join));

        ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
        // 数据源
        dialog.setData("身份验证", items,
                (parent, view, position, id) -> {
                    onVerifyTypeSelected(items.get(position));
                });
        dialog.show();
    }


    /**
     * The same observer instances are passed for true and false, so unregistering removes exactly
     * what initView added.
     */
    private void registerObservers(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
    }

    /**
     * Labels go to onInviteModeSelected, where anything other than the admin-invite string maps to
     * TeamInviteModeEnum.All.
     */
    private void showInvitePicker() {
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.team_admin_invite));
        items.add(getString(R.string.team_everyone_invite));

        ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
        // 数据源
        dialog.setData("邀请他人权限", items,
                (parent, view, position, id) -> {
                    onInviteModeSelected(items.get(position));
                });
        dialog.show();
    }

    /**
     * Labels go to onBeInviteModeSelected, where anything other than the needs-authentication
     * string maps to NoAuthentication.
     */
    private void showInviteeAuthenPicker() {
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.team_invitee_need_authen));
        items.add(getString(R.string.team_invitee_not_need_authen));

        ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
        // 数据源
        dialog.setData("被邀请人身份验证", items,
                (parent, view, position, id) -> {
                    onBeInviteModeSelected(items.get(position));
                });
        dialog.show();
    }

    /**
     * Sets mute-all for the whole team. On success, and only when the team has no extension yet,
     * it writes one. Muting sends customer = false with the current link, screen and tab flags.
     * For example, with link on, screen off and tab on, it sends KEY_TEAM_CUSTOMER 0, KEY_TEAM_URL
     * 1, KEY_TEAM_SCREEN 0, KEY_TEAM_TAB 1.
     */
    private void updateMuteMode(boolean isChecked) {
        NIMClient.getService(TeamService.class).muteAllTeamMember(teamId, isChecked).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (isChecked) {
                    // The extension is written only when the team is loaded and has none yet. An
                    // existing extension is left untouched. The null test comes first so equals() is
                    // never called on null.
                    if (team != null && (team.getExtension() == null || team.getExtension().equals("") || TextUtils.isEmpty(team.getExtension()))){
                        try {
                            saveExtension(false,urlEnabled,screenEnabled,tabEnabled);
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    Toast.makeText(mActivity, getString(R.string.team_mute_all_open_success), Toast.LENGTH_SHORT).show();
                } else {
                    // The unmute branch runs the same emptiness test as the mute branch.
                    if (team != null && (team.getExtension() == null || team.getExtension().equals("") || TextUtils.isEmpty(team.getExtension()))){
                        try {
                            // When unmuting, the screen value is forced to false, and the other
                            // three keep their cached flags.
                            saveExtension(customerEnabled,urlEnabled,false,tabEnabled);
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    Toast.makeText(mActivity, getString(R.string.team_mute_all_close_success), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code) {
                // The switch goes back to its position before the toggle. onException below does
                // the same but shows no toast.
                mSwitchMute.setOn(!isChecked);
                Toast.makeText(mActivity, getString(R.string.team_mute_all_operate_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                mSwitchMute.setOn(!isChecked);
            }
        });
    }

    /**
     * The UI label changes only after the service accepts the new mode. A failure shows a toast
     * and keeps the old label.
     */
    private void onBeInviteModeSelected(String mode) {
        TeamBeInviteModeEnum beInviteModeEnum;
        if (mode.equals(getString(R.string.team_invitee_need_authen))) {
            beInviteModeEnum = TeamBeInviteModeEnum.NeedAuthentication;
        } else {
            beInviteModeEnum = TeamBeInviteModeEnum.NoAuthentication;
        }

        final TeamBeInviteModeEnum newBeInviteModeEnum = beInviteModeEnum;

        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.BeInviteMode, beInviteModeEnum).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                showBeInviteMode(newBeInviteModeEnum);
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Any label other than the admin-invite string becomes All. The label on the page updates only
     * on success.
     */
    private void onInviteModeSelected(String mode) {
        TeamInviteModeEnum inviteModeEnum;
        if (mode.equals(getString(R.string.team_admin_invite))) {
            inviteModeEnum = TeamInviteModeEnum.Manager;
        } else {
            inviteModeEnum = TeamInviteModeEnum.All;
        }

        final TeamInviteModeEnum newInviteModeEnum = inviteModeEnum;

        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.InviteMode, inviteModeEnum).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                showInviteMode(newInviteModeEnum);
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Labels map in order to Free, Apply, and Private for any other label. The displayed verify
     * type changes only on success.
     */
    private void onVerifyTypeSelected(String newVerifyType) {
        VerifyTypeEnum verifyTypeEnum;
        if (newVerifyType.equals(getString(R.string.team_allow_anyone_join))) {
            verifyTypeEnum = VerifyTypeEnum.Free;
        } else if (newVerifyType.equals(getString(R.string.team_need_authentication))) {
            verifyTypeEnum = VerifyTypeEnum.Apply;
        } else {
            verifyTypeEnum = VerifyTypeEnum.Private;
        }

        final VerifyTypeEnum finalVerifyTypeEnum = verifyTypeEnum;

        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.VerifyType, verifyTypeEnum).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                showVerifyType(finalVerifyTypeEnum);
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(mActivity, getString(R.string.team_set_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the server's feature state into the page. For each of the four features, a value of 1
     * turns the switch on, sets the cached flag and shows the row; any other value turns it off
     * and hides the row. For example, getIsOpenWhiteBoard() = 1 with getIsBoardCount() = 3 shows
     * the screen row with 3 after the fixed prefix. A null entity changes nothing.
     */
    @Override
    public void applyFunctionState(TeamFunctionStateEntity entity) {
        if (entity != null) {
                if (entity.getIsOpenWhiteBoard() == 1) {
                    switch_screen.setOn(true);
                    screenEnabled = true;
                    layout_screen_count.setVisibility(View.VISIBLE);
                    tv_screen_count.setText("已启用" + entity.getIsBoardCount() + "人");
                } else {
                    screenEnabled = false;
                    switch_screen.setOn(false);
                    layout_screen_count.setVisibility(View.GONE);
                }
                // Only customerEnabled is set here; customerSwitchOn keeps the value from the last
                // customer list or update.
                if (entity.getIsOpenTeamCustomer() == 1) {
                    customerEnabled = true;
                    switch_mute_state.setOn(true);
                    layout_customer_team.setVisibility(View.VISIBLE);
                    tv_customer_count.setText("已启用" + entity.getTeamCustomerCount() + "客服");
                } else {
                    customerEnabled = false;
                    switch_mute_state.setOn(false);
                    layout_customer_team.setVisibility(View.GONE);
                }
                if (entity.getIsOpenTeamLink() == 1) {
                    switch_url.setOn(true);
                    urlEnabled = true;
                    layout_url_team.setVisibility(View.VISIBLE);
                    tv_url_team.setText("已启用" + entity.getTeamLinkCount() + "链接");
                } else {
                    urlEnabled = false;
                    switch_url.setOn(false);
                    layout_url_team.setVisibility(View.GONE);
                }
                // The tab row has no count text, only its visibility changes.
                if (entity.getIsOpenTab() == 1) {
                    switch_tab.setOn(true);
                    tabEnabled = true;
                    layout_tab_set.setVisibility(View.VISIBLE);
                } else {
                   switch_tab.setOn(false);
                   tabEnabled = false;
                    layout_tab_set.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onLoadEmpty() {

    }

    /**
     * Server-side messages from the switch updates and the presenter reach the user through this
     * toast.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Runs on the first load and again on each matching team update. A null team shows the
     * missing-team toast and pops the page. Otherwise the team is stored, the three mode labels
     * are refreshed, and the mute switch is set from isAllMute().
     */
    private void bindTeam(Team team) {
        this.team = team;
        if (this.team == null) {
            showToast("该群不存在");
            pop();
            return;
        }

        creatorAccount = this.team.getCreator();
        // isOwner is only ever set to true here, so a later update does not clear it.
        if (creatorAccount.equals(NimUIKit.getAccount())) {
            isOwner = true;
        }
        showVerifyType(this.team.getVerifyType());
        showInviteMode(this.team.getTeamInviteMode());
        showUpdateMode(this.team.getTeamUpdateMode());
        showBeInviteMode(this.team.getTeamBeInviteMode());
        mSwitchMute.setOn(this.team.isAllMute());
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView(), so the observers stop before the bound views
        // are released.
        registerObservers(false);
        super.onDestroyView();
    }

    private void showUpdateMode(TeamUpdateModeEnum mode) {

    }

    private void showInviteMode(TeamInviteModeEnum mode) {
        mTvInvite.setText(TeamHelper.getInviteModeString(mode));
    }

    private void showVerifyType(VerifyTypeEnum verifyType) {
        mTvAuthentication.setText(TeamHelper.getVerifyString(verifyType));
    }

    private void showBeInviteMode(TeamBeInviteModeEnum inviteMode) {
        mTvInviteeAuthen.setText(TeamHelper.getBeInvitedModeString(inviteMode));
    }

    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
        }
    };


    /**
     * Reacts only to the team whose id equals teamId, and stops at the first match. It hides the
     * loading indicator when that team is no longer one of the user's teams, then rebinds the page
     * from the new data.
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (teams == null || teams.isEmpty()) {
                return;
            }
            for (Team t : teams) {
                if (t.getId().equals(teamId)) {
                    if (!t.isMyTeam()) {
                        hideLoading();
                    }
                    showVerifyType(t.getVerifyType());
                    bindTeam(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mPresenter != null) {
            mPresenter.requestFunctionState(teamId);
            mPresenter.requestCustomerSwitch(teamId);
            mPresenter.requestUrlSwitch(teamId);
        }
    }

    /**
     * Turns the four booleans into 0/1 and writes them as a JSON object to the team's Extension
     * field. If the cache has no team member for the current account, it returns without a
     * request, but the four state fields have already been updated. The outcome of the update is
     * ignored.
     */
    private void saveExtension(boolean customer, boolean url, boolean screen, boolean tab) {
        if (customer) {
            customerState = 1;
        } else {
            customerState = 0;
        }
        if (url) {
            urlState = 1;
        } else {
            urlState = 0;
        }
        if (screen) {
            screenState = 1;
        } else {
            screenState = 0;
        }
        if (tab) {
            tabState = 1;
        } else {
            tabState = 0;
        }

      // The member is looked up in the local team cache.
      TeamMember member = NimUIKit.getTeamProvider().getTeamMember(teamId, AccountHelper.getAccount());
        if (member == null) {
            return;
        }
        //群组扩展字段构造
        JSONObject extension = new JSONObject();
        try {
            extension.put("KEY_TEAM_CUSTOMER", customerState);
            extension.put("KEY_TEAM_URL", urlState);
            extension.put("KEY_TEAM_SCREEN", screenState);
            extension.put("KEY_TEAM_TAB", tabState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Extension, extension.toString())
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * Every entry rewrites both customer flags and the switch, so the last entry decides, as in
     * loadCustomerSwitch with state 1. A null or empty list leaves everything unchanged.
     */
    @Override
    public void setCustomerSwitches(List<StateEnableEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getEnable() == 1) {
                    customerSwitchOn = true;
                    customerEnabled = true;
                    switch_mute_state.setOn(customerSwitchOn);
                } else {
                    customerEnabled = false;
                    customerSwitchOn = false;
                    switch_mute_state.setOn(customerSwitchOn);
                }

            }
        }
    }

    /**
     * The last entry decides urlEnabled and the switch, and a null entry counts as off. For
     * example, enables [0, 1] leave it on. A null or empty list changes nothing.
     */
    @Override
    public void setUrlSwitches(List<StateEnableEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getEnable() == 1) {
                    urlEnabled = true;
                    switch_url.setOn(urlEnabled);
                } else {
                    urlEnabled = false;
                    switch_url.setOn(urlEnabled);
                }
            }
        }

    }

    @Override
    public void onUrlRefresh() {
    }

    @Override
    public void onSaveFailed() {

    }
}
