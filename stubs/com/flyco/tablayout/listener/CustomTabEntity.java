// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout, not served): listener.CustomTabEntity.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * One tab of a tab strip: its title and its icons when selected and not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
