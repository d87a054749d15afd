package com.lorroza.android.test.api;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

public class AssertOrgJSON {

    /**
     * Compares the objects key by key; on a mismatch the string forms are compared
     * so that the failure shows both objects.
     */
    public static void assertEquals(JSONObject left, JSONObject right) throws JSONException {
        // Returns early for the same reference, including both being null. A null on only one side
        // throws NullPointerException at length().
        if (left == right) {
            return;
        }
        // Objects with different key counts cannot have equal string forms, so this fails the
        // assertion.
        if (left.length() != right.length()) {
            Assert.assertEquals(left.toString(), right.toString());
        }

        if (left.length() > 0) {
            Iterator<String> iterator = left.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // right.get throws JSONException when right lacks the key. A missing key therefore
                // surfaces as that exception, not as an assertion failure.
                if (Objects.equals(left.get(key), right.get(key)) == false ) {
                    Assert.assertEquals(left.toString(), right.toString());
                }
            }
        }
    }

}
