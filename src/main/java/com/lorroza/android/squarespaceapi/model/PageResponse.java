/*
 * Carries one page of results of any element type, together with the flags and start markers a
 * caller needs to ask for the neighbouring page.
 */
package com.lorroza.android.squarespaceapi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic page response implementation.
 */
public class PageResponse<T> {
    /**
     * Created empty and never replaced. getResults hands out this live list, so callers fill the
     * page by adding to it, since there is no setter.
     */
    private final List<T> results = new ArrayList<>();
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private String nextPageStart;
    private String previousPageStart;

    public List<T> getResults() {
        return results;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public String getNextPageStart() {
        return nextPageStart;
    }

    public void setNextPageStart(String nextPageStart) {
        this.nextPageStart = nextPageStart;
    }

    public String getPreviousPageStart() {
        return previousPageStart;
    }

    public void setPreviousPageStart(String previousPageStart) {
        this.previousPageStart = previousPageStart;
    }

    @Override
    public String toString() {
        // Only the next-page flag and marker are printed; the previous-page fields are left out.
        return "PageResponse[hasNextPage: " + hasNextPage + ", nextPageStart: " + nextPageStart + ", results: " + results + "]";
    }
}
