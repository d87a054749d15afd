package com.lorroza.android.squarespaceapi;

/**
 * Hands out Retrofit services for an identifier (the subdomain of the environment's host) through
 * the ApiProvider it was built with.
 */
public class Retrofitter {

    private final ApiProvider apiProvider;

    public Retrofitter(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public <T> T api(String identifier, Class<T> type) {
        return apiProvider.api(identifier, type);
    }
}
