/*
 * Rebuilds the outgoing request with one Cookie header per string App returns, then passes it down
 * the chain. A null set leaves the request as it was.
 */
package com.quarotro.customer.cookie;

import com.quarotro.customer.App;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends the kept cookies back with every request.
 */
public class ReadCookieinterCeptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = App.getInstance().getCookie();
        if (cookies != null) {
            for (String cookie : cookies) {
                // addHeader keeps each earlier value instead of replacing it.
                builder.addHeader("Cookie", cookie);
            }
        }
        return chain.proceed(builder.build());
    }
}
