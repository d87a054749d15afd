package com.lorroza.android.core

import androidx.lifecycle.viewModelScope
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A view model that supports a list of data.
 *
 * @param FetchResult the items we get from the backend that means we loaded the data successfully will contain
 * underlying data of [ListItemT]
 * @param ListItemT the item type that is used in list we should inflate in the view.
 * @param DataT the underlying data value stored in [ListItemT]
 * @param ActionT the actions that can be invoked by the view.
 * @param loggerFactory the logger to use.
 */
abstract class ContentListViewModel<FetchResult, ListItemT : Any, DataT, ActionT : Action>(
        loggerFactory: Logger.Factory,
) : MviViewModel<ActionT, ContentListState<ListItemT, DataT>, ContentListEffect>() {

    override val savedStateHandleKey: Nothing? = null
    protected val logger: Logger = loggerFactory.create(this)

    /**
     * Fetches data for list
     */
    protected abstract suspend fun fetch(): Flow<FetchResult>


    /**
     * Called when the list was fetched successfully.
     * The implementing view model is responsible to update the state through [setState] with
     * current + the new received content from the remote source.
     */
    protected abstract suspend fun onFetchSuccess(result: FetchResult, nextPage: Boolean)


    /**
     * Called when the view should refresh the content from the remote in case i.e
     * pull-to-refresh happened.
     */
    open fun onRefresh() {}

    /**
     * Manually refreshes the list.
     */
    fun refresh() {
        // The subclass hook runs before the reload is started.
        onRefresh()
        onLoad(false)
    }

    /**
     * Loads the next page.
     */
    fun loadNextPage() {
        onLoad(true)
    }

    /**
     * Updates the fetch params, clears the list.
     */
    fun updateFetchParams(fetchParams: FetchParams) {
        // Ignored during a load, so the params and list are not replaced while a fetch is running.
        if (state.value.isLoading) {
            return
        }
        viewModelScope.launch {
            setState { copy(items = emptyList(), fetchParams = fetchParams) }
        }
        onLoad(false)
    }

    private fun onLoad(nextPage: Boolean) {
        // Only one load runs at a time; a call made meanwhile is dropped, not queued.
        if (state.value.isLoading) {
            // if we're already loading sth, don't refresh
            return
        } else if (nextPage && state.value.nextPageCursor == null) {
            // if we do not have next page.
            return
        }
        viewModelScope.launch {
            if (!nextPage) {
                // A full reload drops the cursor, so loadNextPage is refused until a new cursor is
                // set.
                setState { copy(nextPageCursor = null) }
            }
            // Only the fetch runs on IO; results are collected and applied to state in
            // viewModelScope's context.
            fetch().flowOn(Dispatchers.IO).asResult().collect { result ->
                when (result) {
                    is Result.Content -> {
                        onFetchSuccess(result.data, nextPage)
                    }
                    is Result.Error -> {
                        logger.error(result.exception) { result.exception?.localizedMessage ?: "Unknown Error" }
                        // Paging and refresh failures get separate states so the view can tell
                        // which load failed.
                        if (nextPage) {
                            setState { copy(fetchState = FetchState.PAGING_ERROR) }
                        } else {
                            setState { copy(fetchState = FetchState.REFRESHING_ERROR) }
                        }
                        // send the error to user only if it's not the initial fetch.
                        if (!state.value.isEmpty) {
                            sendEffect(ContentListEffect.ShowErrorToast)
                        }
                    }
                    Result.Loading -> {
                        // Loading is reported per kind, so a page load and a full refresh show
                        // different states.
                        if (nextPage) {
                            setState { copy(fetchState = FetchState.PAGING) }
                        } else {
                            setState { copy(fetchState = FetchState.REFRESHING) }
                        }
                    }
                }
            }
        }
    }
}
