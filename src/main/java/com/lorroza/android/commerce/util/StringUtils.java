/*
 * Null-tolerant string helpers: a case-insensitive substring test, a null-or-empty check, and a
 * join handed to the Kotlin standard library.
 */
package com.lorroza.android.commerce.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * True when candidate occurs inside query after both are lowercased with the default locale;
     * if either is null the result is false.
     */
    public static boolean containsIgnoreCase(CharSequence query, CharSequence candidate) {
        if (query == null || candidate == null) {
            return false;
        }

        String queryString = query.toString().toLowerCase();
        String candidateString = candidate.toString().toLowerCase();

        return queryString.contains(candidateString);
    }

    public static boolean isEmpty(String it) {
        return it == null || it.isEmpty();
    }

    public static String join(List<String> strings, String delimiter) {
        return CollectionsKt.joinToString(strings, delimiter, "", "", -1, "...", null);
    }
}
