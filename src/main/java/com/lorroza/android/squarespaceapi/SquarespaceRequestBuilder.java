/*
 * Builds request inputs for item calls: query parameters for listing a collection's items, and the
 * JSON body for saving an item. The save body starts from the Gson form of the raw item's item.
 * Fields from the raw item's body, its publish time and its stored JSON string are then added or
 * overwritten on top of it. getValueFromJsonString reads that stored JSON one key at a time and
 * falls back to a default.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SquarespaceRequestBuilder {

  private static final Logger LOG = new Logger(SquarespaceRequestBuilder.class);

  private SquarespaceRequestBuilder() {
  }

  private static String join(List<Integer> list, final String separator) {
    // Joins with no prefix, postfix or limit (-1), so [1, 3] becomes "1,3".
    return CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
  }

  static List<NameValuePair> newGetItemsParams(
          String collectionId,
          List<Integer> workflowStates,
          RangePager paging) {

    String workflowString = join(workflowStates, ",");

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(RequestUtils.newParam("collectionId", collectionId));
    params.add(RequestUtils.newParam("workflowState", workflowString));
    params.addAll(RequestUtils.newPageParams(paging));

    return params;
  }

  static RequestBody buildNewSaveRequestBodyFromRawItem(RawItem rawItem) {
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final String addedOnString = gson.toJson(rawItem.getItem());
    final JsonElement bodyAsList = gson.fromJson(rawItem.getBody(), JsonElement.class);
    // The round trip through a string gives a mutable JsonObject; the addProperty and add calls
    // below replace any key of the same name already in it.
    final JsonObject addedOn = gson.fromJson(addedOnString, JsonObject.class);
    addedOn.addProperty("addedOn", rawItem.getItem().getPublishOn());

    addedOn.add("body", bodyAsList);
    addedOn.addProperty("recordType", 1);

    addedOn.addProperty("isClient", true);
    addedOn.add("displayIndex", getValueFromJsonString(rawItem.getJson(), "displayIndex", new JsonPrimitive(0)));
    // customContent has no default, so when it is absent Gson's add stores a JSON null under the
    // key.
    addedOn.add("customContent", getValueFromJsonString(rawItem.getJson(), "customContent", null));
    addedOn.add("unsaved", getValueFromJsonString(rawItem.getJson(), "unsaved", new JsonPrimitive(false)));
    addedOn.add("excerpt", rawItem.getItem().getExcerpt());
    addedOn.add("shareStates", rawItem.getItem().getShareStates());

    return RequestBody.create(MediaType.parse("application/json"), gson.toJson(addedOn));
  }

  private static JsonElement getValueFromJsonString(String jsonStringOrNull, String key, JsonPrimitive defaultValueIfNotFoundOrNull) {
    // The string is parsed again on every call. A null string, malformed JSON, a non-object root
    // or a missing key all yield the default. A key present with a null value returns that JSON
    // null instead of the default.
    if (jsonStringOrNull != null) {
      JsonElement element;
      try {
        element = new Gson().fromJson(jsonStringOrNull, JsonElement.class);
      } catch (JsonParseException e) {
        // malformed JSON falls back to the default value
        element = null;
      }
      if (element != null && element.isJsonObject()) {
        final JsonObject object = element.getAsJsonObject();
        if (object.has(key)) {
          return object.get(key);
        }
      }
    }
    return defaultValueIfNotFoundOrNull;
  }

}
