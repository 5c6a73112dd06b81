/*
 * Holds a request id, an extra string and a parameter map, converting the map at construction so
 * that each value that is not a JSONObject is kept as its UTF-8 URL-encoded string.
 */
package com.quarotro.customer.request;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestDataFormat {

    private String id;
    private Map data;
    private String other;

    public RequestDataFormat(String reqId, Map data, String other) {
        this.id = reqId;
        this.other = other;
        // The conversion builds a new map, so later changes to the caller's map do not reach data;
        // a null map or a null value makes the conversion throw NullPointerException.
        this.data = unicodeFormat(data);
    }

    // URL-encodes every value as UTF-8, except JSONObject values which are kept as they are
    private Map unicodeFormat(Map mData) {
        Gson gson = new Gson();
        Map tmpMap = new HashMap();
        try {
            for (Object key : mData.keySet()) {
                Object value = mData.get(key);
                if (value instanceof JSONObject) {
                    tmpMap.put(key, value);
                } else {
                    // Form encoding turns spaces into plus signs and escapes reserved characters,
                    // e.g. "a b&c" becomes "a+b%26c".
                    tmpMap.put(key, URLEncoder.encode(value.toString(), "utf-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // If the charset were rejected, the entries converted before the failure are still
            // returned.
            e.printStackTrace();
        }
        return tmpMap;
    }
}
