package com.pelrevel.nim.network;

import com.pelrevel.nim.config.ApiConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the one Retrofit-built FrontEndApi, pointed at ApiConfig.BASE_URL, each call carrying
 * the session token (TokenInterceptor). Calls run on the thread that subscribes.
 */
public class TeamApiService {

    private static FrontEndApi api;

    public static synchronized FrontEndApi getInstance() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(FrontEndApi.class);
        }
        return api;
    }
}
