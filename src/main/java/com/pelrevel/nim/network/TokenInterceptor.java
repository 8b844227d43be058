package com.pelrevel.nim.network;

import android.text.TextUtils;

import com.pelrevel.nim.App;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the saved session on every backend call: header "token" with the token the login gave.
 */
class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // without the app (a bare JVM) there is no saved session to name
        String token = App.getContext() == null ? null : UserSessionManager.getInstance().getToken();
        Request request = chain.request();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
