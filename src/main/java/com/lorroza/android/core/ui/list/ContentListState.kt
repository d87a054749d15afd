package com.lorroza.android.core.ui.list

import com.lorroza.android.core.State

/**
 * Data class representing the state for our list views.
 *
 * @param items List of items of type [ListItemT]
 * @param nextPageCursor Optional cursor required to fetch the next page with, defaults to a null
 * @param fetchParams [FetchParams] defining query parameters
 * @param fetchState Current [FetchState] of the list
 * @param data Additional data of type [DataT]
 */
data class ContentListState<ListItemT : Any, out DataT>(
  val items: List<ListItemT> = emptyList(),
  val nextPageCursor: String? = null,
  val fetchParams: FetchParams = FetchParams(emptyMap()),
  val fetchState: FetchState = FetchState.IDLE,
  val data: DataT,
) : State {
  /**
   * Only fetches in flight count as loading. IDLE and both error states report false.
   */
  val isLoading: Boolean
    get() = fetchState == FetchState.REFRESHING || fetchState == FetchState.PAGING
  /**
   * Depends on items alone, so the list can be empty while loading or after an error.
   */
  val isEmpty: Boolean
    get() = items.isEmpty()
}
