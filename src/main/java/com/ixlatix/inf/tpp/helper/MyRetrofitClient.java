/*
 * Returns one shared Retrofit with a Gson converter. It is built on first use and rebuilt whenever
 * AppUrl.getRootUrl() stops matching the current base URL's text. The method is synchronized, so
 * two threads cannot build it at once.
 */
package com.ixlatix.inf.tpp.helper;

import com.ixlatix.inf.tpp.configs.AppUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, with Gson, on AppUrl.getRootUrl().
 */
public class MyRetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = AppUrl.getRootUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
