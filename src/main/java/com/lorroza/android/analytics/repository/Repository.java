package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.repositoryrelay.CachedData;

import io.reactivex.Single;

/**
 * Loads one kind of data from the API and keeps the last result in its cache.
 */
public interface Repository<E> {
    Single<E> pull();

    /** Its data is null when nothing has been cached yet. */
    CachedData<E> getCached();

    boolean isCachedDataFresh();

    boolean hasError();
}
