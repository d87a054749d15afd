/*
 * Holds a GsonBuilder and a JsonParser. The Gson is built lazily on the first getGsonInstance
 * call, and that same instance is returned afterwards.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Builds the Gson that Retrofit's converter uses from the configured builder.
 */
public class GsonProvider {

    private final GsonBuilder gsonBuilder;
    private final JsonParser jsonParser;
    private Gson gson;

    public GsonProvider(GsonBuilder gsonBuilder, JsonParser jsonParser) {
        this.gsonBuilder = gsonBuilder;
        this.jsonParser = jsonParser;
    }

    /**
     * Synchronized so that two first callers cannot each create a Gson. Changes made to the
     * builder after the first call have no effect.
     */
    public synchronized Gson getGsonInstance() {
        if (gson == null) {
            gson = gsonBuilder.create();
        }
        return gson;
    }

    public JsonParser getJsonParser() {
        return jsonParser;
    }
}
