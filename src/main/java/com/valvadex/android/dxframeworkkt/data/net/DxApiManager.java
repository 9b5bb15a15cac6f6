package com.valvadex.android.dxframeworkkt.data.net;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit接口持有者：子类以 DxApiManager&lt;Api&gt;(baseUrl, debug) 声明，{@link #getApi()} 给出 Api 的实现。
 * Java, so Kotlin callers can read it both as {@code .api} and as {@code getApi()}.
 * The base URL can be pointed elsewhere with the system property {@code dx.baseUrl.<SimpleClassName>}.
 */
public class DxApiManager<API> {
    private static final String TAG = "DxApiManager";

    private final String baseUrl;
    private final boolean debug;
    private volatile API api;

    public DxApiManager(String baseUrl, boolean debug) {
        this.baseUrl = System.getProperty("dx.baseUrl." + getClass().getSimpleName(), baseUrl);
        this.debug = debug;
    }

    /** Built on first use, so subclass fields read by the hooks below are set by then. */
    public API getApi() {
        if (api == null) {
            synchronized (this) {
                if (api == null) {
                    api = createRetrofit().create(apiClass());
                }
            }
        }
        return api;
    }

    /** 添加到每个请求的请求头，null则不添加 */
    public DxHeaderInterceptor getHeaderInterceptor() {
        return null;
    }

    /** 定制OkHttpClient（超时等），返回null则使用传入的builder */
    public OkHttpClient.Builder onOkHttpClientCreate(OkHttpClient.Builder okHttpBuilder) {
        return okHttpBuilder;
    }

    private Retrofit createRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        DxHeaderInterceptor headerInterceptor = getHeaderInterceptor();
        if (headerInterceptor != null) {
            builder.addInterceptor(headerInterceptor);
        }
        if (debug) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Log.d(TAG, "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(TAG, "<-- " + response.code() + " " + request.url());
                return response;
            });
        }
        OkHttpClient.Builder custom = onOkHttpClientCreate(builder);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client((custom != null ? custom : builder).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** The API type argument the subclass gives DxApiManager. */
    @SuppressWarnings("unchecked")
    private Class<API> apiClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != DxApiManager.class) {
            type = type.getSuperclass();
        }
        Type arg = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<API>) arg;
    }
}
