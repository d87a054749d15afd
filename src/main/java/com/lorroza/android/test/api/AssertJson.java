/*
 * Compares JSON in tests by parsing both strings with Gson and asserting that the trees are equal,
 * so formatting whitespace is ignored. Malformed input throws during parsing, before any
 * comparison is made.
 */
package com.lorroza.android.test.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Assert;

public class AssertJson {

    public static void assertEquals(String expected, String actual) {
        JsonParser parser = new JsonParser();
        assertEquals(parser.parse(expected), parser.parse(actual));
    }

    public static void assertEquals(JsonElement expected, JsonElement actual) {
        Assert.assertEquals(expected, actual);
    }

}
