// Stand-in for the NIM SDK service com.netease.nimlib.sdk.mixpush.MixPushService.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.Result;

/**
 * The push setting kept on the server: whether pushes hide the message text.
 */
public class MixPushService {

    public boolean isPushShowNoDetail() {
        return NimServer.pushShowNoDetail;
    }

    public InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail) {
        NimServer.pushShowNoDetail = showNoDetail;
        return Result.ok(null);
    }
}
