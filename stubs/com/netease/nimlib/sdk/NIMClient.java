// Stand-in for the NIM SDK class com.netease.nimlib.sdk.NIMClient (in memory, see server.NimServer).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.server.NimServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the IM SDK: hands out one instance of each service class.
 */
public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /**
     * Keeps the config (NimServer.statusBarConfig); nothing shows status bar notifications here.
     */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimServer.statusBarConfig = config;
    }
}
