package com.pelrevel.nim.network;

import com.pelrevel.nim.module.main.ui.UserSessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the session's token (UserSessionManager) with each backend call, in the header "token"
 * by which the backend knows whose call it is.
 */
class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("token", UserSessionManager.getInstance().getToken()).build());
    }
}
