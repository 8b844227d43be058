package com.pelrevel.nim.helper.nim.config;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.pelrevel.nim.App;

import lib.common.core.util.SpUtils;

/**
 * The notification settings kept on the device: the NIM status-bar config (do-not-disturb period,
 * hidden message text) and the do-not-disturb toggle.
 */
public class NotificationPrefs {

    private static final String CONFIG_KEY = "STATUS_BAR_CONFIG_KEY";
    private static final String DOWN_TIME_KEY = "DOWN_TIME_TOGGLE_KEY";

    /**
     * The stored config, or a fresh one (everything off) before anything was saved.
     */
    public static StatusBarNotificationConfig getConfig() {
        StatusBarNotificationConfig config = new Gson().fromJson(
                (String) SpUtils.get(App.getContext(), CONFIG_KEY, ""), StatusBarNotificationConfig.class);
        return config == null ? new StatusBarNotificationConfig() : config;
    }

    public static void saveConfig(StatusBarNotificationConfig config) {
        SpUtils.put(App.getContext(), CONFIG_KEY, new Gson().toJson(config));
    }

    public static void setDownTimeToggle(boolean on) {
        SpUtils.put(App.getContext(), DOWN_TIME_KEY, on);
    }
}
