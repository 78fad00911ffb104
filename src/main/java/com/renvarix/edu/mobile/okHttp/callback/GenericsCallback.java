/*
 * Turns a response into the type argument that a subclass names, using an IGenericsSerializator
 * for any type except String.
 */
package com.renvarix.edu.mobile.okHttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按子类的泛型参数解析响应; 没有泛型参数时返回原始字符串.
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Works for a direct subclass such as new GenericsCallback<OrderDetailsBean>(…){}, whose
        // generic superclass yields OrderDetailsBean; the argument must be a plain class for the
        // cast below.
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return (T) string;
        }
        Type entityType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (entityType == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, (Class<T>) entityType);
    }
}
