/*
 * Loads the candidates of the given kind from the team API, lists them, and posts the comma-joined
 * picks back with that kind's add call. initView hides the list it does not use: customers fill
 * the ListView through add, and every other kind fills rvList with a pick adapter whose taps
 * append ids to chosen. save merges chosen with the ListView's checked rows and checks the count
 * against args before sending. Every request goes through load: it runs on an io thread, reports
 * on the main thread and is tied to the fragment's lifecycle.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.business.contact.core.item.ContactIdFilter;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.api.result.entity.TeamTabAvailableEntity;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TeamBoardSelectAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamTabAvailableAdapter;
import com.pelrevel.nim.module.chat.adapter.TeamUrlSelectChooseAdapter;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;
import com.pelrevel.nim.network.FrontEndApi;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;
import com.pelrevel.nim.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;

/**
 * Picks what a team list does not hold yet (customers, links, members for the screen, tab pages)
 * and adds the picks to it on the server; RESULT_OK goes back to the opener. Customers are a
 * checked name list; links, members and tabs are rows of their pick adapters, a tap choosing one.
 */
public class CustomerSelectFragment extends BaseFragment {

    /**
     * What is picked.
     */
    public enum CustomerSelectType {
        /**
         * Only CUSTOMER, URL and SCREEN_PERMISSION have their own cases in initView and save.
         * TEAM_TAB is reached through the default branches, so any new constant would also load
         * and save as tabs.
         */
        CUSTOMER, URL, SCREEN_PERMISSION, TEAM_TAB
    }

    /**
     * The opener's settings: the team, the kind, the title and how many may be picked.
     */
    public static class CustomerSelectArgs {
        public String teamId;
        /**
         * Sets only the ListView's choice mode, so it does not limit taps in rvList.
         */
        public boolean multiSelect;
        public CustomerSelectType type;
        public String title;
        /**
         * A value of 0 or less means no upper limit.
         */
        public int maxCount;
        /**
         * A value below 1 still needs one pick, because save refuses an empty selection.
         */
        public int minCount;
        /**
         * Added to the pick count before comparing with maxCount. For example, 2 picks with
         * selectedCount 3 and maxCount 4 is refused, since 5 > 4.
         */
        public int selectedCount;
        public ContactIdFilter filter;
    }

    /**
     * Given by newInstance rather than arguments; initView and save both read it.
     */
    CustomerSelectArgs args;
    /**
     * Parallel to names: the row shown at ListView position i sends ids.get(i) when checked.
     */
    final List<String> ids = new ArrayList<>();
    final List<String> names = new ArrayList<>();
    /** The ids chosen in the pick adapters' rows. */
    final List<String> chosen = new ArrayList<>();
    ListView list;
    RecyclerView rvList;

    public static CustomerSelectFragment newInstance(CustomerSelectArgs args) {
        CustomerSelectFragment fragment = new CustomerSelectFragment();
        fragment.args = args;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_select;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(args.title);
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        topBar.addRightTextButton("确定", R.id.topbar_item_right_text1).setOnClickListener(v -> save());
        list = getView().findViewById(R.id.list);
        // Single mode keeps at most one checked row, and multiple mode keeps any number.
        list.setChoiceMode(args.multiSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        rvList = getView().findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        (args.type == CustomerSelectType.CUSTOMER ? rvList : list).setVisibility(View.GONE);
        // The customer and link queries also send the current account; the board and tab queries
        // take only the team.
        FrontEndApi api = TeamApiService.getInstance();
        String me = AccountHelper.getAccount();
        switch (args.type) {
            case CUSTOMER:
                // Customers keep the server's order, and each is appended through add.
                load(api.getAvailableTeamCustomers(args.teamId, me), new Rows<TeamCustomerListEntity>() {
                    @Override
                    public void onSuccess(List<TeamCustomerListEntity> data) {
                        for (TeamCustomerListEntity e : data) {
                            add(e.getId(), e.getUserName());
                        }
                    }
                });
                break;
            case URL:
                load(api.getAvailableTeamLinks(args.teamId, me), new Rows<TeamUrlListEntity>() {
                    @Override
                    public void onSuccess(List<TeamUrlListEntity> data) {
                        TeamUrlSelectChooseAdapter adapter = new TeamUrlSelectChooseAdapter(data);
                        // Each tap appends the row's id to chosen, so a repeated tap on the same
                        // row adds the same id again.
                        adapter.setListener((position, id) -> {
                            chosen.add(id);
                            adapter.selectItem(position);
                        });
                        rvList.setAdapter(adapter);
                    }
                });
                break;
            case SCREEN_PERMISSION:
                load(api.getWhiteBoardUsers(args.teamId), new Rows<TeamWhiteBoardPowerListEntity>() {
                    @Override
                    public void onSuccess(List<TeamWhiteBoardPowerListEntity> data) {
                        TeamBoardSelectAdapter adapter = new TeamBoardSelectAdapter(data);
                        adapter.setListener((position, id) -> {
                            chosen.add(id);
                            adapter.selectItem(position);
                        });
                        rvList.setAdapter(adapter);
                    }
                });
                break;
            // TEAM_TAB lands here.
            default:
                load(api.queryNoTeamTabs(args.teamId), new Rows<TeamTabAvailableEntity>() {
                    @Override
                    public void onSuccess(List<TeamTabAvailableEntity> data) {
                        TeamTabAvailableAdapter adapter = new TeamTabAvailableAdapter(data);
                        adapter.setListener((position, id) -> {
                            chosen.add(id);
                            adapter.selectItem(position);
                        });
                        rvList.setAdapter(adapter);
                    }
                });
                break;
        }
    }

    /**
     * Keeps ids and names in step and rebuilds the adapter on each call, so n customers build n
     * adapters. The row layout is the multiple-choice one even in single mode.
     */
    final void add(String id, String name) {
        ids.add(id);
        names.add(name);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names));
    }

    /**
     * Checks the count of picks against the opener's limits, then adds them on the server.
     */
    final void save() {
        // Picks from rvList taps come first, then checked ListView rows. Only one of the two is
        // filled for any type, so kinds never mix.
        List<String> picked = new ArrayList<>(chosen);
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < ids.size(); i++) {
            // The null check covers a list that reports no checked positions.
            if (checked != null && checked.get(i)) {
                picked.add(ids.get(i));
            }
        }
        // With minCount 0 and no picks, the toast still says 1, because Math.max lifts the shown
        // number.
        if (picked.isEmpty() || picked.size() < args.minCount) {
            showToast("请至少选择" + Math.max(1, args.minCount) + "个");
            return;
        }
        if (args.maxCount > 0 && picked.size() + args.selectedCount > args.maxCount) {
            showToast("最多可选" + args.maxCount + "个");
            return;
        }
        // The ids are sent as one string, for example "a,b,c".
        String joined = TextUtils.join(",", picked);
        FrontEndApi api = TeamApiService.getInstance();
        String me = AccountHelper.getAccount();
        Observable<ApiResult<EmptyData>> call;
        // Each case must match the query used in initView for the same type, since the picked ids
        // came from that query.
        switch (args.type) {
            case CUSTOMER:
                call = api.addTeamCustomers(joined, me, args.teamId);
                break;
            case URL:
                call = api.addTeamLinks(joined, me, args.teamId);
                break;
            case SCREEN_PERMISSION:
                call = api.addTeamWhiteBoardUsers(joined, args.teamId);
                break;
            default:
                call = api.setTeamTab(joined, args.teamId);
                break;
        }
        load(call, new ApiCallback<EmptyData>() {
            @Override
            public void onSuccess(EmptyData data) {
                // The opener learns only that something was added, not what, and then this
                // fragment pops.
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                // Network and parse errors show a fixed text instead of the server's message.
                showToast("添加失败");
            }
        });
    }

    /**
     * Shared by the row loads and by save. The unchecked cast lets a callback for ApiResult<T>
     * subscribe to an Observable of a subtype; since an Observable only emits, the callback still
     * receives ApiResult values. bindToLifecycle ends the subscription at the matching lifecycle
     * event.
     */
    @SuppressWarnings("unchecked")
    private <T> void load(Observable<? extends ApiResult<T>> call, ApiCallback<T> callback) {
        ((Observable<ApiResult<T>>) call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<T>>bindToLifecycle())
                .subscribe(callback);
    }

    /**
     * The rows to pick from; a refused load shows the server's text.
     */
    private abstract class Rows<T> extends ApiCallback<List<T>> {
        /**
         * Only onSuccess differs per kind. A refused load shows the server's text and leaves the
         * list empty.
         */
        @Override
        public void onFailed(String code, String msg) {
            showToast(msg);
        }

        /**
         * Network and parse errors are silent, and the list stays empty.
         */
        @Override
        public void onError(String msg) {
        }
    }
}
