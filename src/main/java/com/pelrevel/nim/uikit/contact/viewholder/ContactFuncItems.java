/*
 * A contact-list view holder that inflates a row with one name view and fills it with the title of
 * a FuncItemType. The five FuncItemType constants are the only instances, and getFuncItems hands
 * them to the list in a fixed order.
 */
package com.pelrevel.nim.uikit.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.pelrevel.nim.jdwl.R;

import java.util.Arrays;
import java.util.List;

/**
 * The function rows above the friends list (verify, groups, subscriptions, blacklist, chat): one
 * row shows one FuncItemType's title.
 */
public class ContactFuncItems extends AbsContactViewHolder<ContactFuncItems.FuncItemType> {
    private TextView mTvName;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_contact_func, null);
        // The name view is cached once per holder, so refresh only sets text and relies on inflate
        // having run first.
        mTvName = view.findViewById(R.id.tv_name);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, FuncItemType item) {
        mTvName.setText(item.title);
    }

    /**
     * The function rows; each constant is its own row, told apart by identity.
     */
    public static final class FuncItemType extends AbsContactItem {
        public static final FuncItemType VERIFY = new FuncItemType("验证提醒");
        public static final FuncItemType GROUP = new FuncItemType("群聊");
        public static final FuncItemType SUBSCRIPTION = new FuncItemType("订阅号");
        public static final FuncItemType BLACK_LIST = new FuncItemType("黑名单");
        public static final FuncItemType P2P_CHAT = new FuncItemType("我的电脑");

        final String title;

        /**
         * Private, so no rows can be made outside this class beyond the five constants.
         */
        private FuncItemType(String title) {
            this.title = title;
        }

        /**
         * Each call builds a new fixed-size list over the same five constants in this order, so
         * the rows always appear in this sequence; the returned list cannot be added to or shrunk.
         */
        public static List<AbsContactItem> getFuncItems() {
            return Arrays.<AbsContactItem>asList(VERIFY, GROUP, SUBSCRIPTION, BLACK_LIST, P2P_CHAT);
        }

        @Override
        public int getItemType() {
            // All five constants return type 0, so the type never tells them apart; code that
            // needs a particular row compares against the constants.
            return 0;
        }
    }
}
