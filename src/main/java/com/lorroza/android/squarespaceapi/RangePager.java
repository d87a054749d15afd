package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.SortField;

/**
 * The paging of a list request: page size, sort field and direction, and the cursor the page
 * starts at (null for the first page).
 */
public class RangePager {

    private final int pageSize;
    private final SortField sortField;
    private final boolean ascending;
    private final String start;

    private RangePager(int pageSize, SortField sortField, boolean ascending, String start) {
        this.pageSize = pageSize;
        this.sortField = sortField;
        this.ascending = ascending;
        this.start = start;
    }

    public static RangePager firstPage(int pageSize, SortField sortField, boolean ascending) {
        return new RangePager(pageSize, sortField, ascending, null);
    }

    public static RangePager nextPage(int pageSize, SortField sortField, boolean ascending, String start) {
        return new RangePager(pageSize, sortField, ascending, start);
    }

    public int getPageSize() {
        return pageSize;
    }

    public SortField getSortField() {
        return sortField;
    }

    public boolean isAscending() {
        return ascending;
    }

    public String getStart() {
        return start;
    }
}
