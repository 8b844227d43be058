package com.pelrevel.nim.network;

import com.pelrevel.nim.App;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the session on every backend call: the login token in the "token" header ("" when logged
 * out; no header where no Application runs, as in plain unit tests).
 */
class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (App.getContext() == null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder()
                .header("token", UserSessionManager.getInstance().getToken())
                .build());
    }
}
