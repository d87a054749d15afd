/*
 * Builds Retrofit service implementations for one host and scheme, which are read from the Env
 * once in the constructor. A built implementation is cached per interface type and endpoint URL,
 * so repeated requests for the same identifier reuse a single instance. Every instance shares the
 * given OkHttpClient and the same set of Gson type adapters.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lorroza.android.api.environments.Env;
import com.lorroza.android.squarespaceapi.converters.StringConverterFactory;
import com.lorroza.android.squarespaceapi.utils.URLUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

    private final String domain;
    private final String scheme;
    private final OkHttpClient okClient;
    private final Map<Type, Object> typeAdapters;
    private final ApiCache cache = new ApiCache();

    public ApiProvider(Env args, OkHttpClient okClient, Map<Type, Object> typeAdapters) {
        this.domain = args.getHost();
        this.scheme = args.getScheme();
        this.okClient = okClient;
        // Treats a null adapter map as empty, so newApi can loop over it without a null check.
        this.typeAdapters = typeAdapters == null ? new HashMap<>() : typeAdapters;
    }

    @SuppressWarnings("unchecked")
    <T> T api(String identifier, Class<T> type) {
        // The identifier picks the endpoint URL, so one interface type can be cached under several
        // base URLs.
        String endpoint = URLUtil.buildURLFromSchemeDomainAndIdentifier(scheme, domain, identifier);
        T api = (T) cache.get(type, endpoint);
        if (api == null) {
            api = newApi(type, endpoint);
            cache.put(type, endpoint, api);
        }
        return api;
    }

    /**
     * Retrofit tries converter factories in the order they were added. The string converter
     * therefore sees each type before Gson, which would otherwise accept every type. The RxJava2
     * adapter lets service methods return Rx types as well as Call.
     */
    private <T> T newApi(Class<T> type, String endpoint) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        for (Map.Entry<Type, Object> typeAdapterEntry : typeAdapters.entrySet()) {
            gsonBuilder.registerTypeAdapter(typeAdapterEntry.getKey(), typeAdapterEntry.getValue());
        }
        GsonProvider gsonProvider = new GsonProvider(gsonBuilder, new JsonParser());
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(okClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonProvider.getGsonInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return restAdapter.create(type);
    }

}
