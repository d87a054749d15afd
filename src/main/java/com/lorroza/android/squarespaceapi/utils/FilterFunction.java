package com.lorroza.android.squarespaceapi.utils;

/**
 * Decides whether an item is kept by a filter.
 */
public interface FilterFunction<T> {
    boolean filter(T item);
}
