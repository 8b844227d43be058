/*
 * Manages one of four per-team settings lists, chosen by the type argument: dedicated
 * customer-service accounts (0), promotion links (1), whiteboard on-screen permissions (2) and
 * group tabs (3). initData reads the team id and type, builds the matching adapter and asks the
 * presenter to load its list. The presenter answers through the show methods, which refill that
 * list in place and notify the adapter. Adapter callbacks send delete or enable requests directly
 * through TeamApiService, and the add buttons open CustomerSelectFragment for a result. The list
 * is loaded again each time the fragment becomes visible.
 */
package com.pelrevel.nim.module.chat.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.contact.core.item.ContactIdFilter;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.api.result.entity.TeamTabAvailableEntity;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
import com.pelrevel.nim.dialog.MessageToast;
import com.pelrevel.nim.mvp.chat.team.TeamCustomerPresenter;
import com.pelrevel.nim.mvp.chat.team.TeamCustomerView;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TeamDedicatedCustomerAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamDedicatedScreenAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamDedicatedTabAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamDedicatedUrlAdapter;
import com.pelrevel.nim.module.main.ui.WebViewActvity;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;
import com.pelrevel.nim.network.TeamApiService;

import lib.common.core.base.BaseMvpFragment;
import com.pelrevel.library.fragmentation.SupportFragment;
import lib.common.core.util.ClipboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each show method relies on its own adapter, which exists only when teamType matches, so the
 * presenter must only answer for the type that was loaded.
 */
public class TeamDedicatedCustomerFragment extends BaseMvpFragment<TeamCustomerPresenter>
        implements TeamDedicatedCustomerAdapter.DedicatedCustomerListener, TeamCustomerView,
        TeamDedicatedUrlAdapter.DedicatedUrlListener, TeamDedicatedScreenAdapter.DedicatedScreenListener,
        TeamDedicatedTabAdapter.DedicatedTabListener {
    /**
     * Keys written by newInstance and read back in initData. getArguments() is used without a null
     * check, so the fragment must be created through newInstance.
     */
    private static final String ARG_TEAM_ID = "KEY_TEAM_ID";
    private static final String ARG_TEAM_TYPE = "KEY_TEAM_TYPE";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.layout_add_team_customer)
    LinearLayout layout_add_team_customer;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_add)
    TextView tv_add;

    String teamId;
    private int teamType;
    /**
     * These lists are created in initData and later cleared and refilled rather than replaced, so
     * the same object handed to an adapter at creation is the one that changes.
     */
    List<TeamCustomerListEntity> customers;
    List<TeamUrlListEntity> urls;
    /**
     * Starts empty in initData and is copied into a ContactIdFilter whenever the selector screen
     * is opened.
     */
    List<String> memberIds;
    List<TeamWhiteBoardPowerListEntity> whiteBoardPowers;
    List<TeamTabInfoEntity> tabs;
    TeamDedicatedCustomerAdapter customerAdapter;
    TeamDedicatedUrlAdapter urlAdapter;
    TeamDedicatedScreenAdapter screenAdapter;
    TeamDedicatedTabAdapter tabAdapter;

    String defaultUrl = "";
    /**
     * Returned by the two switch-before callbacks. Request results are delivered on the main
     * thread, so the value returned is the one held before the request just started completes.
     */
    boolean changed;

    /**
     * Only type 0 has a named constant; types 1 to 3 appear as literals throughout.
     */
    private final static int TYPE_CUSTOMER = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_dedicated_customer;
    }

    @Override
    protected void initData() {
        // The lists are created before the switch because each case hands one of them to its
        // adapter.
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        customers = new ArrayList<>();
        urls = new ArrayList<>();
        memberIds = new ArrayList<>();
        whiteBoardPowers = new ArrayList<>();
        tabs = new ArrayList<>();
        teamId = getArguments().getString(ARG_TEAM_ID);
        teamType = getArguments().getInt(ARG_TEAM_TYPE);
        // A teamType outside 0 to 3 sets no adapter and loads nothing, leaving only the back
        // button working.
        switch (teamType) {
            case 0:
                customerAdapter = new TeamDedicatedCustomerAdapter(customers);
                customerAdapter.setListener(this);
                mList.setAdapter(customerAdapter);
                topBar.setTitle("专属客服");
                tv_show.setText("目前客服(最多可同时启用3个)");
                tv_add.setText("添加专属客服");
                mPresenter.loadCustomers(teamId);
                break;
            case 1:
                urlAdapter = new TeamDedicatedUrlAdapter(urls);
                urlAdapter.setListener(this);
                mList.setAdapter(urlAdapter);
                topBar.setTitle("推广链接");
                tv_show.setText("目前链接(最多可同时启用3个)");
                tv_add.setText("添加链接");
                mPresenter.loadUrls(teamId);
                break;
            case 2:
                screenAdapter = new TeamDedicatedScreenAdapter(whiteBoardPowers);
                screenAdapter.setListener(this);
                mList.setAdapter(screenAdapter);
                topBar.setTitle("上屏权限");
                tv_show.setText("目前开通权限");
                tv_add.setText("添加成员");
                mPresenter.loadScreenPowers(teamId);
                break;
            case 3:
                // Tab mode shows the right icon and hides the add row; tabs are added through
                // rl_add instead, which onViewClicked honours only in this mode.
                iv_right.setVisibility(View.VISIBLE);
                tabAdapter = new TeamDedicatedTabAdapter(tabs);
                tabAdapter.setListener(this);
                mList.setAdapter(tabAdapter);
                topBar.setTitle("群页签");
                tv_show.setText("选择群页签");
                tv_show.setTextColor(Color.BLACK);
                tv_show.setTextSize(16);
                layout_add_team_customer.setVisibility(View.GONE);
                mPresenter.loadTabs(teamId);
                break;
        }
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
    }

    @Override
    protected TeamCustomerPresenter createPresenter() {
        return new TeamCustomerPresenter(this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showCustomers(List<TeamCustomerListEntity> list) {
        // A null list from the presenter empties the screen instead of keeping stale rows.
        customers.clear();
        if (list != null) {
            customers.addAll(list);
        }
        // customerAdapter is created only for type 0, so this must only be reached in that mode.
        customerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUrls(List<TeamUrlListEntity> list) {
        this.urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        urlAdapter.notifyDataSetChanged();
    }

    @Override
    public void showScreenPowers(List<TeamWhiteBoardPowerListEntity> list) {
        if (whiteBoardPowers != null) {
            whiteBoardPowers.clear();
        }
        if (list != null) {
            whiteBoardPowers.addAll(list);
        }
        screenAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTabs(List<TeamTabInfoEntity> list) {
        if (tabs != null) {
            tabs.clear();
        }
        if (list != null) {
            tabs.addAll(list);
        }
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAvailableTabs(List<TeamTabAvailableEntity> list) {

    }

    @Override
    public void onCustomerDetail(int position) {
    }

    @Override
    public void onDeleteLink(int position) {
        // The empty check returns early, but with a non-empty list position must still be in
        // range.
        if (urls == null || urls.size() == 0) {
            return;
        }
        // Appending "" turns the id into the String that removeUrl takes.
        removeUrl(urls.get(position).getId() + "");
    }

    @Override
    public void onDetail(int position) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        // Passes the link's name and URL to the web view screen.
        WebViewActvity.start(mActivity, urls.get(position).getName(), urls.get(position).getUrl());
    }

    @Override
    public void onDelete(int position) {
        // The position is used directly as an index into whiteBoardPowers.
        revokeScreenPower(whiteBoardPowers.get(position).getId() + "");
    }

    @Override
    public void onDeleteCustomer(int position) {
        // Ignored outside customer mode, because customers is only filled when teamType is 0.
        if (teamType == TYPE_CUSTOMER) {
            removeCustomer(customers.get(position).getId());
        }
    }

    @Override
    public void onDeleteUrl(int position) {
        // Despite its name, this callback comes from the tab adapter and deletes the tab at
        // position. tabs is null only before initData.
        if (tabs != null) {
            deleteTab(tabs.get(position).getId());
        } else {
            showToast("当前没有可删除的链接");
        }
    }

    @Override
    public void onCopyUrl(int position) {
        if (tabs != null) {
            ClipboardUtil.copy(mContext, tabs.get(position).getTabUrl());
            showToast("复制成功");
        }
    }

    @Override
    public void onOpenUrl(int position) {
        if (tabs != null) {
            // Only an exact empty string is rejected; any other URL is passed on unchanged.
            if ("".equals(tabs.get(position).getTabUrl())) {
                showToast("当前链接不存在");
                return;
            }
            WebViewActvity.start(mActivity, tabs.get(position).getTabName(), tabs.get(position).getTabUrl());
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    @OnClick({R.id.rl_add, R.id.layout_add_team_customer})
    public void onViewClicked(View v) {
        // Team id and multi-select are set for every selector; each branch below adds the type,
        // title and limits.
        CustomerSelectFragment.CustomerSelectArgs cargs = new CustomerSelectFragment.CustomerSelectArgs();
        cargs.teamId = teamId;
        cargs.multiSelect = true;
        switch (v.getId()) {
            case R.id.rl_add:
                // rl_add acts only in tab mode; taps in the other modes are ignored.
                if (teamType != 3) {
                    return;
                }
                //限定群页签上限
                if (tabs != null && tabs.size() >= 5) {
                    MessageToast toast = new MessageToast(mActivity);
                    toast.setMessage("群页签最多显示5个哦~");
                    toast.show();
                    return;
                }
                cargs.type = CustomerSelectFragment.CustomerSelectType.TEAM_TAB;
                cargs.title = "选择群页签链接";
                cargs.maxCount = 5;
                // For example, with 3 tabs the selector opens with maxCount 5 and selectedCount 3;
                // at 5 tabs the check above shows a toast and stops.
                cargs.selectedCount = tabs != null ? tabs.size() : 0;
                if (memberIds != null) {
                    ArrayList list = new ArrayList();
                    list.addAll(memberIds);
                    cargs.filter = new ContactIdFilter(list);
                }
                startForResult(CustomerSelectFragment.newInstance(cargs), 0);
                break;
            case R.id.layout_add_team_customer:
                if (teamType == TYPE_CUSTOMER) {
                    cargs.type = CustomerSelectFragment.CustomerSelectType.CUSTOMER;
                    cargs.title = "选择专属客服";
                    cargs.maxCount = 3;
                    cargs.minCount = 1;
                } else if (teamType == 1) {
                    cargs.type = CustomerSelectFragment.CustomerSelectType.URL;
                    cargs.title = "选择推广链接";
                    cargs.minCount = 1;
                    cargs.maxCount = 3;
                    cargs.minCount = 1;
                } else if (teamType == 2) {
                    cargs.type = CustomerSelectFragment.CustomerSelectType.SCREEN_PERMISSION;
                    cargs.title = "添加上屏权限";
                    // Screen permission sets a maximum of 1000 and leaves minCount at its default.
                    cargs.maxCount = 1000;
                } else if (teamType == 3) {
                    cargs.type = CustomerSelectFragment.CustomerSelectType.TEAM_TAB;
                    cargs.title = "选择群页签链接";
                    if (memberIds != null) {
                        ArrayList list = new ArrayList();
                        list.addAll(memberIds);
                        cargs.filter = new ContactIdFilter(list);
                    }
                }
                // This runs for every type and replaces the filter set above in tab mode with an
                // equal one. memberIds is non-null after initData, so a filter is always passed.
                if (memberIds != null) {
                    ArrayList list = new ArrayList();
                    list.addAll(memberIds);
                    cargs.filter = new ContactIdFilter(list);
                }
                // Every selection uses request code 0.
                startForResult(CustomerSelectFragment.newInstance(cargs), 0);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The result is only passed to the base class. The list is refreshed by onSupportVisible.
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSwitchBefore(boolean isOpen, int position) {
        // No request is sent, and false is returned, when the list is empty or the link id is the
        // empty string.
        if (urls == null || urls.size() == 0) {
            return false;
        }
        if ("".equals(urls.get(position).getId())) {
            showToast("当前链接有错");
            return false;
        }
        // isOpen true sends 1 and false sends 0 for the link at position.
        if (isOpen) {
            setUrlEnabled(urls.get(position).getId(), 1);
        } else {
            setUrlEnabled(urls.get(position).getId(), 0);
        }
        return changed;
    }

    @Override
    public boolean onCustomerSwitchBefore(boolean isOpen, int position) {
        // No empty check here, so customers must hold an entry at position.
        if (isOpen) {
            setCustomerEnabled(customers.get(position).getId(), 1);
        } else {
            setCustomerEnabled(customers.get(position).getId(), 0);
        }
        return changed;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Without a presenter nothing is loaded, so a call made before the presenter exists does
        // nothing.
        if (mPresenter == null) {
            return;
        }
        // Issues the same load as initData for the current type, so returning from
        // CustomerSelectFragment shows the updated list.
        switch (teamType) {
            case 0:
                mPresenter.loadCustomers(teamId);
                break;
            case 1:
                mPresenter.loadUrls(teamId);
                break;
            case 2:
                mPresenter.loadScreenPowers(teamId);
                break;
            case 3:
                mPresenter.loadTabs(teamId);
                break;
        }
    }

    /**
     * type should be 0 to 3 to select a list; teamId is passed unchanged to every load and
     * request.
     */
    public static SupportFragment newInstance(String teamId, int type) {
        Bundle data = new Bundle();
        data.putString(ARG_TEAM_ID, teamId);
        data.putInt(ARG_TEAM_TYPE, type);
        TeamDedicatedCustomerFragment page = new TeamDedicatedCustomerFragment();
        page.setArguments(data);
        return page;
    }

    /**
     * Each request subscribes on the io scheduler, delivers on the main thread and is tied to the
     * fragment lifecycle through bindToLifecycle. throttleFirst acts only inside this one chain,
     * so separate calls each send their own request.
     */
    private void setCustomerEnabled(String customId, int enabled) {
        TeamApiService.getInstance().setTeamCustomerEnable(teamId, AccountHelper.getAccount(), customId, enabled)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomerStateObserver(this));
    }

    /**
     * Same chain as setCustomerEnabled but for a link; the reply goes to UrlStateObserver together
     * with this fragment.
     */
    private void setUrlEnabled(String urlId, int enabled) {
        TeamApiService.getInstance().setTeamLinkEnable(teamId, AccountHelper.getAccount(), urlId, enabled)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new UrlStateObserver(this));
    }

    /**
     * Deletes the customer by id for the current account; CustomerDeleteObserver receives the
     * reply with this fragment.
     */
    private void removeCustomer(String customId) {
        TeamApiService.getInstance().deleteTeamCustomer(teamId, AccountHelper.getAccount(), customId)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomerDeleteObserver(this));
    }

    private void removeUrl(String urlId) {
        TeamApiService.getInstance().deleteTeamLink(teamId, AccountHelper.getAccount(), urlId)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new UrlDeleteObserver(this));
    }

    /**
     * Tab deletion takes the numeric tab id and, unlike the customer and link calls, no account.
     */
    private void deleteTab(int tabId) {
        TeamApiService.getInstance().deleteTeamTab(teamId, tabId)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TabDeleteObserver(this));
    }

    /**
     * Revokes a permission by its id alone, passing neither the team id nor the account.
     */
    private void revokeScreenPower(String powerId) {
        TeamApiService.getInstance().deleteWhiteBoardUser(powerId)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ScreenPowerDeleteObserver(this));
    }
}
