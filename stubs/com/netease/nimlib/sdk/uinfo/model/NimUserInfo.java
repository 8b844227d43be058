// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.uinfo.model.NimUserInfo.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

/**
 * An account's full profile, with the app's own data (extension, a JSON object text).
 */
public interface NimUserInfo extends UserInfo {

    String getSignature();

    /** The extension text; null when unset. */
    String getExtension();

    /** The extension parsed into a new map; null when unset. */
    Map<String, Object> getExtensionMap();
}
