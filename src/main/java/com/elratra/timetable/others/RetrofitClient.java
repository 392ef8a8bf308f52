package com.elratra.timetable.others;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on the web service root Config.URL. Retrofit wants the base
 * address to end with a slash, so one is added when Config.URL has none.
 */
public class RetrofitClient {
    private static RetrofitClient mInstance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        String baseUrl = Config.URL.endsWith("/") ? Config.URL : Config.URL + "/";
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getmInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public Api getapi() {
        return retrofit.create(Api.class);
    }
}
