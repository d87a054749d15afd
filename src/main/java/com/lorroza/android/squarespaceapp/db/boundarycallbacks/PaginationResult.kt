/*
 * Groups a paged data stream, its load status stream and a refresh trigger together.
 */
package com.lorroza.android.squarespaceapp.db.boundarycallbacks

import androidx.paging.PagedList
import io.reactivex.Observable

data class PaginationResult<T>(
    val data: Observable<PagedList<T>>,
    val status: Observable<BoundaryCallbackStatus>,
    val refresh: () -> Unit
)
