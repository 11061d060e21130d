/*
 * Stand-in for Fast Android Networking's logging interceptor (not served here): it hands every
 * call on to OkHttp's own logging interceptor, at the same level.
 */
package com.androidnetworking.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final okhttp3.logging.HttpLoggingInterceptor mDelegate = new okhttp3.logging.HttpLoggingInterceptor();
    private Level mLevel = Level.NONE;

    public Level getLevel() {
        return mLevel;
    }

    public void setLevel(Level level) {
        mLevel = level;
        mDelegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mDelegate.intercept(chain);
    }
}
