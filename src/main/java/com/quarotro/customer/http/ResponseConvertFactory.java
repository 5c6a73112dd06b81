package com.quarotro.customer.http;

import com.alibaba.fastjson.JSON;
import com.quarotro.customer.bean.HttpResult;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns a reply into the HttpResult of the type Retrofit asks for. A reply whose status is not
 * "SUCCESS" becomes an error that carries the server's message.
 */
public class ResponseConvertFactory extends Converter.Factory {

    public static ResponseConvertFactory create() {
        return new ResponseConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // Parses into the full HttpResult type Retrofit asks for, its payload type
                    // included.
                    HttpResult<?> result = JSON.parseObject(value.string(), type);
                    // Anything but "SUCCESS", a missing status included, becomes an IOException
                    // that carries the server's message.
                    if (!"SUCCESS".equals(result.getStatus())) {
                        throw new IOException(result.getMessage());
                    }
                    return result;
                } finally {
                    value.close();
                }
            }
        };
    }
}
