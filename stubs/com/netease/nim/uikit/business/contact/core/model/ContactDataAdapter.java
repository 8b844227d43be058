// Stand-in for the NIM UI kit's ContactDataAdapter.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter of a contact query: the provider's rows, grouped by the strategy with a label
 * row (type -1) above each titled group, each row shown by the holder registered for its type.
 * Rows of types without a holder are left out.
 */
public class ContactDataAdapter extends BaseAdapter {

    /** Told when a row is tapped or long-pressed. */
    public interface OnItemContentClickListener {

        void OnItemContentClick(int position);

        void OnItemContentLongClick(int position);
    }

    private final Context context;
    private final ContactGroupStrategy strategy;
    private final ContactDataProvider provider;
    private final SparseArray<Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> holders = new SparseArray<>();
    private final List<AbsContactItem> items = new ArrayList<>();
    OnItemContentClickListener listener;

    public ContactDataAdapter(Context context, ContactGroupStrategy strategy, ContactDataProvider provider) {
        this.context = context;
        this.strategy = strategy;
        this.provider = provider;
    }

    /** Registers before setAdapter: ListView reads the number of view types once. */
    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> holderClass) {
        holders.put(itemType, holderClass);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        this.listener = listener;
    }

    /** Shows all rows of the provider; without reload, rows already shown are kept. */
    public void load(boolean reload) {
        if (reload || items.isEmpty()) {
            query(null);
        }
    }

    /** Runs the query and shows its rows. */
    public void query(String keyword) {
        Map<String, List<AbsContactItem>> groups = new LinkedHashMap<>();
        // The query runs and the rows are filled on the calling thread before notifyDataSetChanged
        // returns, unlike the UI kit's adapter, which runs the query in a background task and
        // shows the rows when it ends.
        for (AbsContactItem item : provider.provide(keyword)) {
            if (holders.indexOfKey(item.getItemType()) < 0) {
                continue;
            }
            String group = strategy.groupOf(item);
            if (!groups.containsKey(group)) {
                groups.put(group, new ArrayList<AbsContactItem>());
            }
            groups.get(group).add(item);
        }
        List<String> order = new ArrayList<>(groups.keySet());
        Collections.sort(order, new GroupOrder(strategy));
        items.clear();
        for (String group : order) {
            String title = strategy.getTitle(group);
            if (!TextUtils.isEmpty(title) && holders.indexOfKey(-1) >= 0) {
                items.add(new LabelItem(title));
            }
            items.addAll(groups.get(group));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, holders.size());
    }

    @Override
    public int getItemViewType(int position) {
        return holders.indexOfKey(items.get(position).getItemType());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder<AbsContactItem> holder;
        if (convertView == null) {
            try {
                holder = (AbsContactViewHolder<AbsContactItem>) holders.get(item.getItemType()).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the holder of type " + item.getItemType(), e);
            }
            convertView = holder.inflate(LayoutInflater.from(context));
            convertView.setTag(holder);
        } else {
            holder = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        }
        holder.refresh(this, position, item);
        RowClickListener click = new RowClickListener(this, position);
        convertView.setOnClickListener(click);
        convertView.setOnLongClickListener(click);
        return convertView;
    }

    /** Passes a row's tap and long press to the listener. */
    static class RowClickListener implements View.OnClickListener, View.OnLongClickListener {
        final ContactDataAdapter adapter;
        final int position;

        RowClickListener(ContactDataAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener != null) {
                adapter.listener.OnItemContentClick(position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapter.listener != null) {
                adapter.listener.OnItemContentLongClick(position);
            }
            return true;
        }
    }

    /** Groups by their strategy order. */
    static class GroupOrder implements Comparator<String> {
        final ContactGroupStrategy strategy;

        GroupOrder(ContactGroupStrategy strategy) {
            this.strategy = strategy;
        }

        @Override
        public int compare(String a, String b) {
            return Integer.compare(strategy.getOrder(a), strategy.getOrder(b));
        }
    }
}
