package com.pelrevel.nim.config;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.net.URI;
import com.qiniu.android.collect.Config;

/**
 * The Qiniu upload settings: uploads go over plain http to the host:port of ApiConfig.BASE_URL
 * (the backend), and the SDK keeps no upload log (it would post it to Qiniu's own log server).
 */
public class QiniuConfig {

    public static Configuration get() {
        Config.isRecord = false;
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(ApiConfig.BASE_URL).getAuthority()}))
                .useHttps(false)
                .build();
    }
}
