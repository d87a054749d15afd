/*
 * Paging load states: Loading, marked for the first page, Success with the item count, or Failed
 * with the error.
 */
package com.lorroza.android.squarespaceapp.db.boundarycallbacks

sealed class BoundaryCallbackStatus {
    data class Loading(val isInitialPage: Boolean) : BoundaryCallbackStatus()
    data class Success(val numItems: Int) : BoundaryCallbackStatus()
    data class Failed(val error: Throwable) : BoundaryCallbackStatus()
}
