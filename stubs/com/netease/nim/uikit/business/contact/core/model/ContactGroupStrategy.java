// Stand-in for the NIM UI kit's ContactGroupStrategy.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Sorts contact rows into groups: each group has an order and a title shown above it (none when
 * the title is empty). Rows that belong to no known group go to the "?" group.
 */
public abstract class ContactGroupStrategy {

    public static final String GROUP_NULL = "?";

    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();

    /** The group of a row, or null. */
    public abstract String belongs(AbsContactItem item);

    protected void add(String group, int order, String title) {
        orders.put(group, order);
        titles.put(group, title);
    }

    /** The known group of a row. */
    String groupOf(AbsContactItem item) {
        String group = belongs(item);
        return group != null && orders.containsKey(group) ? group : GROUP_NULL;
    }

    int getOrder(String group) {
        Integer order = orders.get(group);
        return order == null ? Integer.MIN_VALUE : order;
    }

    String getTitle(String group) {
        return titles.get(group);
    }
}
