/*
 * Static helpers that convert by writing the Gson tree to text and parsing it again with org.json.
 * A parse failure is rethrown as SquarespaceApiException, which needs no throws clause.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts Gson trees into org.json objects for the older callers.
 */
final class JsonTranslator {

    private JsonTranslator() {
    }

    static JSONObject convert(JsonObject jsonObject) {
        try {
            return new JSONObject(jsonObject.toString());
        } catch (JSONException e) {
            throw new SquarespaceApiException(e);
        }
    }

    static JSONArray convert(JsonArray jsonArray) {
        // Null passes through as null, so callers with an absent array get null rather than an
        // exception.
        if (jsonArray == null) {
            return null;
        }
        try {
            return new JSONArray(jsonArray.toString());
        } catch (JSONException e) {
            throw new SquarespaceApiException(e);
        }
    }
}
