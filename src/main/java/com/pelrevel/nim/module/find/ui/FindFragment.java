/*
 * Discovery tab showing a menu list (友圈, 瞧瞧 and, depending on system config, 娱乐游戏) above a list of
 * dynamics. Each time it becomes visible it asks the presenter for dynamics, system info and the
 * circle unread count, and the results come back through showDynamics, updateGameEntry and
 * updateUnreadCount. initView registers the fragment with UnreadManager and records a weak
 * reference in a static list shared by all instances; onDestroyView unregisters and removes every
 * recorded instance, not only this one.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelrevel.nim.api.result.entity.CircleUnreadCountEntity;
import com.pelrevel.nim.api.result.entity.DynamicEntity;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.api.result.entity.SystemInfoEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.DynamicAdapter;
import com.pelrevel.nim.module.find.adapter.FindItemAdapter;
import lib.common.core.base.BaseMvpFragment;
import com.pelrevel.nim.mvp.find.presenter.FindPresenter;
import com.pelrevel.nim.mvp.find.view.FindView;
import com.pelrevel.nim.helper.unread.ContactEvent;
import com.pelrevel.nim.helper.unread.UnreadManager;
import lib.common.core.util.SpUtils;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 圈子/发现fragment
 */
public class FindFragment extends BaseMvpFragment<FindPresenter> implements FindView, UnreadManager.UnreadListener {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.list_new)
    RecyclerView list_new;

    FindItemAdapter menuAdapter;
    DynamicAdapter dynamicAdapter;

    List<MineItemInfo> menuItems;
    List<DynamicEntity> dynamics;

    private MineItemInfo friendItem, circleItem, gameItem;
    /**
     * Static, so it outlives any single fragment; WeakReference entries do not keep a destroyed
     * fragment reachable.
     */
    private static ArrayList<WeakReference<UnreadManager.UnreadListener>> instances = new ArrayList<>();

    public static FindFragment newInstance() {
        Bundle bundle = new Bundle();
        FindFragment findFragment = new FindFragment();
        findFragment.setArguments(bundle);
        return findFragment;
    }

    /**
     * 去除监听
     * */
    public static void unregisterListeners() {
        // Each entry is unregistered and removed; if its referent has been collected, get()
        // returns null and null is what gets passed to unregister.
        for (Iterator<WeakReference<UnreadManager.UnreadListener>> it = instances.iterator(); it.hasNext(); ) {
            WeakReference<UnreadManager.UnreadListener> instance = it.next();
            UnreadManager.getInstance().unregister(instance.get());
            it.remove();
        }
    }

    /**
     * 展示动态列表
     * */
    @Override
    public void showDynamics(List<DynamicEntity> dynamic, int maxPage) {
        if (dynamic != null) {
            if (dynamics != null) {
                dynamics.clear();
            }
            // Refills the list the adapter was built with instead of reassigning it; a null
            // argument leaves the current dynamics on screen.
            dynamics.addAll(dynamic);
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        mPresenter.loadDynamics();
        mPresenter.loadSystemInfo();

        // Passes the string stored under CIRCLE_NO_READ, or "" when nothing is stored.
        mPresenter.loadUnreadCount((String) SpUtils.get(mContext, "CIRCLE_NO_READ", ""));
    }

    @Override
    protected void initView() {
        mList.setLayoutManager(new FindLayoutManager(this, mActivity, LinearLayoutManager.VERTICAL, false));
        list_new.setLayoutManager(new LinearLayoutManager(mActivity));
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);

        menuItems = new ArrayList<>();
        // Order matters: index 0 is the entry that receives unread counts, and index 2 is the
        // optional game entry; -1 is also the value updateUnreadCount uses when no count comes
        // back.
        friendItem = new MineItemInfo("友圈", 0, R.mipmap.ic_mine_friend1, -1, true);
        menuItems.add(friendItem);
        menuItems.add(circleItem = new MineItemInfo("瞧瞧", 1, R.mipmap.ic_mine_article, -1, true));

        menuAdapter = new FindItemAdapter(menuItems);
        mList.setNestedScrollingEnabled(false);
        mList.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new FindItemClickListener(this));

        dynamics = new ArrayList<>();

        dynamicAdapter = new DynamicAdapter(dynamics);
        dynamicAdapter.setOnItemClickListener(new FindDynamicClickListener(this));
        list_new.setAdapter(dynamicAdapter);

        // Registered each time the view is created; the matching unregister happens in
        // onDestroyView.
        UnreadManager.getInstance().register(this);
        instances.add(new WeakReference<UnreadManager.UnreadListener>(FindFragment.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        FindFragment.unregisterListeners();
        super.onDestroyView();
    }

    @Override
    public void onError(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this, this);
    }

    /**
     * 更新未读数
     * */
    @Override
    public void updateUnreadCount(CircleUnreadCountEntity circle) {
        if (circle != null) {
            // The unread count always goes on index 0, the 友圈 entry, and a null result resets it
            // to -1.
            menuItems.get(0).setUnread(circle.getNoReadCount());
            menuAdapter.notifyDataSetChanged();
        } else {
            menuItems.get(0).setUnread(-1);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据系统配置，隐藏/显示游戏功能
     * */
    @Override
    public void updateGameEntry(SystemInfoEntity systemConfig) {
        if (systemConfig == null) {
            return;
        } else {
            // The size checks keep the toggle from repeating: "0" removes the third entry only
            // when it exists, "1" appends a new one only when just the two fixed entries are
            // present, and any other value leaves the menu unchanged.
            if ("0".equals(systemConfig.getGameIsShow()) && menuItems.size() == 3) {
                menuItems.remove(2);
            } else if ("1".equals(systemConfig.getGameIsShow()) && menuItems.size() == 2) {
                gameItem = new MineItemInfo("娱乐游戏", 2, R.mipmap.ic_mine_game, -1, true);
                menuItems.add(gameItem);
            }
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnreadEvent(ContactEvent event) {
        switch (event.getId()) {
            case 2:
                break;
        }
    }

    @Override
    public void onUnreadStart() {

    }

    @Override
    public void onUnreadStop() {

    }

}
