/*
 * Gets a test resource's text through TestResourceUtils and parses it into a Gson JsonElement,
 * passing any IOException on to the caller.
 */
package com.lorroza.android.test.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

public class JsonResources {

    public static JsonElement getResourceAsJsonElement(String resource) throws IOException {
        return new JsonParser().parse(TestResourceUtils.getResourceAsString(resource));
    }
}
