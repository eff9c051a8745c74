/** Stand-in for the RxEasyHttp client (com.zhouyou.http), not served by any registry: holds the app context and base url, and starts POST requests. */
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.PostRequest;

public final class EasyHttp {
    private static volatile EasyHttp instance;
    private static Application context;
    private volatile String baseUrl;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) instance = new EasyHttp();
            }
        }
        return instance;
    }

    /** The application passed to {@link #init}, or null before it. */
    public static Context getContext() {
        return context;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
