/*
 * Static helpers that read optional fields from an org.json JSONObject and copy pagination fields
 * from a response into a PageResponse.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.PageResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseUtils {
    private JsonResponseUtils() {
    }

    public static String optString(JSONObject jObj, String key) {
        // org.json returns "" from optString for a missing key, so a missing key, a JSON null, ""
        // and a blank value such as "  " all end up as null.
        String result = jObj.isNull(key) ? null : jObj.optString(key);
        if (result != null && result.trim().length() == 0) {
            result = null;
        }
        return result;
    }

    public static Long optLong(JSONObject jObj, String key) throws JSONException {
        if (jObj.has(key)) {
            // A key that is present but null or not numeric makes getLong throw JSONException.
            return jObj.getLong(key);
        }
        return null;
    }

    public static boolean optBoolean(JSONObject jObj, String key) throws JSONException {
        // A missing key gives false; a key that is present but not a boolean throws.
        return jObj.has(key) && jObj.getBoolean(key);
    }

    public static void setParsedPagination(JSONObject jObj, PageResponse result) throws JSONException {
        result.setHasNextPage(optBoolean(jObj, "hasNextPage"));
        result.setHasPreviousPage(optBoolean(jObj, "hasPreviousPage"));
        result.setNextPageStart(optString(jObj, "nextPageStart"));
        result.setPreviousPageStart(optString(jObj, "previousPageStart"));
    }
}
