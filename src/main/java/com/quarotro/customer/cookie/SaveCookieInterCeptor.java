/*
 * Runs the request first. Only if the reply has Set-Cookie headers does it build a new set from
 * those headers alone and pass it to App.
 */
package com.quarotro.customer.cookie;

import com.quarotro.customer.App;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies a reply sets, as name=value pairs, through App.setCookie.
 */
public class SaveCookieInterCeptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.headers("Set-Cookie").isEmpty()) {
            Set<String> cookies = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                // Keeps the text before the first semicolon, so "sid=abc; Path=/" becomes
                // "sid=abc".
                cookies.add(header.split(";")[0]);
            }
            App.getInstance().setCookie(cookies);
        }
        return response;
    }
}
