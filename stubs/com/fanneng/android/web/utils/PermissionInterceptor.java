// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): utils.PermissionInterceptor.
package com.fanneng.android.web.utils;

/**
 * Asked before a page gets a sensitive permission; true refuses it.
 */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
