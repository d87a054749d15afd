package com.lorroza.android.commerce.util;

import java.util.Collection;

public class ListUtils {

    private ListUtils() {
    }

    /**
     * True for a null or an empty collection.
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }
}
