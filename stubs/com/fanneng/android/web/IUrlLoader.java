// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): IUrlLoader.
package com.fanneng.android.web;

/**
 * Loads pages into a {@link SuperWebX5}'s web view.
 */
public interface IUrlLoader {
    void reload();
}
