/*
 * Calls onLoadNextPage when a lazy list scrolls near its end. A remembered derived state turns
 * layoutInfo into a near-end flag, and a launched effect collects it through snapshotFlow, so the
 * callback runs each time the flag turns true, not on every frame.
 */
package com.lorroza.android.core.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun PagingHandler(
    lazyListState: LazyListState,
    pagingThreshold: Int = 5,
    onLoadNextPage: () -> Unit
) {
    val shouldLoadNextPage = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisibleItemIndex = (lastVisibleItem?.index ?: 0) + 1

            // With 20 items and a threshold of 5, the flag turns true once the last visible index
            // reaches 15, and a list with fewer items than the threshold never asks for more.
            if (totalItemsCount - pagingThreshold < 0) false
            else lastVisibleItemIndex > (totalItemsCount - pagingThreshold)
        }
    }

    LaunchedEffect(shouldLoadNextPage) {
        snapshotFlow { shouldLoadNextPage.value }
            .collect { loadNextPage ->
                if (loadNextPage) {
                    onLoadNextPage()
                }
            }
    }
}
