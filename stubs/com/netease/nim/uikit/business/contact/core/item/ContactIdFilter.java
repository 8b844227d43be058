// Stand-in for the NIM UI kit's ContactIdFilter.
package com.netease.nim.uikit.business.contact.core.item;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Leaves the given ids out of a pick list.
 */
public class ContactIdFilter {

    private final Set<String> ids;

    public ContactIdFilter(Collection<String> ids) {
        this.ids = new HashSet<>(ids);
    }

    /** True when the id is to be left out. */
    public boolean filter(String id) {
        return ids.contains(id);
    }
}
