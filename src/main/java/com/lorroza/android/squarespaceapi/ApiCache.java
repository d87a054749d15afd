/*
 * Map from a service type and endpoint to an already built service. get and put synchronize on the
 * cache instance, so concurrent callers see each other's entries.
 */
package com.lorroza.android.squarespaceapi;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Service instances built by ApiProvider, kept by service type and endpoint.
 */
class ApiCache {

    private final Map<String, Object> apis = new HashMap<>();

    synchronized Object get(Type type, String endpoint) {
        return apis.get(key(type, endpoint));
    }

    synchronized void put(Type type, String endpoint, Object api) {
        apis.put(key(type, endpoint), api);
    }

    /**
     * The key joins the type name and endpoint with "@"; a null endpoint becomes the text null.
     */
    private static String key(Type type, String endpoint) {
        return type.getTypeName() + "@" + endpoint;
    }
}
