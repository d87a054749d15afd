package com.lorroza.android.squarespaceapi.model;

/**
 * A field a list request can be sorted on, by its name in the API.
 *
 * @param <T> the type of the items sorted
 */
public class SortField<T> {

    private final String name;

    public SortField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SortField && name.equals(((SortField<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
