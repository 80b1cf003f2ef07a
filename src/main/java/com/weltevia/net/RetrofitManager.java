package com.weltevia.net;

import com.weltevia.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is BuildConfig.BASE_URL unless the system property
 * "weltevia.base.url" names another server (the stand-in server on this machine).
 */
public class RetrofitManager {
    public static final String BASE_URL_PROPERTY = "weltevia.base.url";

    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        String url = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
