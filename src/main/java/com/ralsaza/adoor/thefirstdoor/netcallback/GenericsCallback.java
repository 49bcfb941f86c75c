package com.ralsaza.adoor.thefirstdoor.netcallback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the response body into T, the type argument the subclass gives, e.g.
 * {@code new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {...}}.
 * A body that cannot be turned into T throws here, so the request ends in onError.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        String string = body == null ? "" : body.string();
        Class<T> entityClass = entityClass();
        if (entityClass == String.class) {
            return (T) string;
        }
        T bean = mGenericsSerializator.transform(string, entityClass);
        if (bean == null) {
            throw new IOException("empty response for " + entityClass.getSimpleName());
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    private Class<T> entityClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericsCallback.class) {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<T>) type;
    }
}
