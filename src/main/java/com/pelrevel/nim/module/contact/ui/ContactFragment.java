/*
 * Shows the contacts tab's friends list, with a search row and the function rows on top and the
 * friends from the IM server below. initView builds the list, registers two observers and loads
 * once. Friend and user-info changes come back through reloadWhenDataChanged, which drops changes
 * that touch no friend and merges a burst into one task posted to the list. onDestroyView
 * unregisters the observers and drops the adapter, so a late callback finds nothing to reload.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactsCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.uikit.contact.viewholder.ContactFuncItems;
import com.pelrevel.nim.uikit.contact.viewholder.ContactHolder;

import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * The friends list of the contacts tab: a search entry, the function rows and the friends from the
 * IM server, reloaded when friends, the blacklist or a friend's info change.
 */
public class ContactFragment extends BaseFragment {
    /**
     * Shared with the posted reload task: set by the first request of a burst, and it keeps
     * whether any request in that burst asked for a full reload.
     */
    final ContactReloadFlag needReload = new ContactReloadFlag();
    final ContactsCustomization customization = new ContactFuncCustomization(this);
    final ContactChangedObserver friendObserver = new ContactFriendObserver(this);
    final UserInfoObserver userInfoObserver = new ContactUserInfoObserver(this);
    ContactDataAdapter adapter;
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {
        // The search row sits in the layout above the list, outside the adapter.
        getView().findViewById(R.id.layout_search).setOnClickListener(new ContactSearchClickListener(this));
        mListView = getView().findViewById(R.id.lv_contact);
        ContactClickListener click = new ContactClickListener(this);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each function item becomes a list header, so its position comes before every friend row.
        List<AbsContactItem> funcItems = customization.onGetFuncItems();
        for (int i = 0; i < funcItems.size(); i++) {
            ContactFuncItems holder = new ContactFuncItems();
            View row = holder.inflate(inflater);
            // Every item the customization returns must be a ContactFuncItems.FuncItemType, or
            // this cast throws.
            holder.refresh(null, i, (ContactFuncItems.FuncItemType) funcItems.get(i));
            // The item is passed as the header's data and the header is selectable, so the shared
            // item click listener gets the func item for a header tap.
            mListView.addHeaderView(row, funcItems.get(i), true);
        }
        // The provider's type and the view holder's type must match (both 1), or friend rows get
        // no view holder.
        adapter = new ContactDataAdapter(mContext, new ContactNoGroupStrategy(), new ContactDataProvider(1));
        adapter.addViewHolder(1, ContactHolder.class);
        adapter.setOnItemContentClickListener(click);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(click);
        // The false flag in onDestroyView undoes these two registrations.
        NimUIKit.getContactChangedObservable().registerObserver(friendObserver, true);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        // A full load on first show; until the observers fire, this is the only load.
        reload(true);
    }

    @Override
    public void onDestroyView() {
        NimUIKit.getContactChangedObservable().registerObserver(friendObserver, false);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        // With the adapter gone, reload and reloadWhenDataChanged return at once.
        adapter = null;
        super.onDestroyView();
    }

    /** The MainFragment the contacts tab sits in, however deep the tabs nest this list. */
    final MainFragment mainFragment() {
        Fragment parent = getParentFragment();
        // Climbs one parent at a time until it reaches a MainFragment.
        while (!(parent instanceof MainFragment)) {
            parent = parent.getParentFragment();
        }
        return (MainFragment) parent;
    }

    /**
     * Passes the flag on to the adapter; does nothing before initView or after onDestroyView.
     */
    final void reload(boolean reload) {
        if (adapter != null) {
            adapter.load(reload);
        }
    }

    /**
     * Defaults force to true, so any change reloads.
     */
    final void reloadWhenDataChanged(List<String> accounts, String reason, boolean reload) {
        reloadWhenDataChanged(accounts, reason, reload, true);
    }

    /**
     * Without force, only a change touching a friend reloads. Changes that come in a burst are
     * coalesced into one reload posted to the list.
     */
    final void reloadWhenDataChanged(List<String> accounts, String reason, boolean reload, boolean force) {
        // Reads as adapter == null || (!force && !hasFriend(accounts)); with force false and
        // accounts ["a", "b"], neither a friend, nothing is reloaded.
        if (adapter == null || !force && !hasFriend(accounts)) {
            return;
        }
        // Only the first request of a burst posts a task; later ones only OR their flag into the
        // pending one until the flag is reset.
        if (needReload.request(reload)) {
            mListView.post(new ContactReloadTask(this));
        }
    }

    /**
     * Returns on the first account that is a friend; an empty list gives false.
     */
    private static boolean hasFriend(List<String> accounts) {
        for (String account : accounts) {
            if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
                return true;
            }
        }
        return false;
    }
}
