package com.ixlatix.inf.tpp.helper;

import com.ixlatix.inf.tpp.configs.AppUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, with Gson, on AppUrl.ROOT_URL, or on the system property
 * tpp.root_url when it is set.
 */
public class MyRetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("tpp.root_url", AppUrl.ROOT_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
