/*
 * Builds a paged vertical list with pull-to-refresh from a ContentListState and a few smaller
 * pieces. ContentList reads the state's fetchState and isEmpty to pick one body for the
 * LazyColumn. That body is the caller's empty slot, the full-size first-page error, or the items
 * via content(), which adds dividers and a footer row for paging progress or retry. The same
 * LazyListState is given to both the column and PagingHandler, and only REFRESHING drives the pull
 * indicator. The list only reads the state and reports refresh and next-page requests through its
 * callbacks.
 */
package com.lorroza.android.core.ui.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.R
import com.lorroza.android.design.RosettaTheme

// Composable content that renders nothing.
internal val EmptyContent: @Composable () -> Unit = {}

// Full-size list item shown when the first page fails to load.
internal val FirstPageErrorMessage: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillParentMaxSize()
            .padding(
                top = 0.dp,
                start = RosettaTheme.spacing.thirtyTwo,
                end = RosettaTheme.spacing.thirtyTwo,
                bottom = RosettaTheme.spacing.sixtyFour
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text's own 48dp bottom padding adds to the box's 64dp bottom padding, which lifts
        // the centered message above the middle of the viewport.
        Text(
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.fortyEight),
            text = stringResource(id = R.string.generic_error_message),
            style = RosettaTheme.typography.bodySmall.book,
            textAlign = TextAlign.Center,
            color = RosettaTheme.colors.fg.muted,
        )
    }
}

/**
 * Icon built from the retry drawable, with its localized content description.
 */
internal val PullToRefreshFailedIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_retry),
        contentDescription = stringResource(id = R.string.retry_content_description)
    )
}

/**
 * Creates a general purpose vertically scrolling list with pull to refresh and fetching next page
 * when reaching near the list end.
 *
 * @param contentListState Current state of this list.
 * @param onRefresh Callback when user swipes down to refresh.
 * @param onNextPage Callback when the user scrolls near the end of the list.
 * @param item Composable to display each list item.
 * @param modifier optional Modifiers.
 * @param showDivider If true, a list item divider will display between each items. Defaults to
 * true.
 * @param pagingThreshold Paging threshold handed to [PagingHandler]. Defaults to 5.
 * @param header Optional composable to display at the list items header.
 * @param empty Composable to display when the list is empty, more like a "Empty Screen" like
 * component.
 *
 * @see PagingHandler
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <ListItemT : Any, DataT> ContentList(
  contentListState: ContentListState<ListItemT, DataT>,
  onRefresh: () -> Unit,
  onNextPage: () -> Unit,
  item: @Composable (item: ListItemT) -> Unit,
  modifier: Modifier = Modifier,
  showDivider: Boolean = true,
  pagingThreshold: Int = 5,
  header: @Composable () -> Unit = EmptyContent,
  empty: @Composable LazyItemScope.() -> Unit,
) {
  // Only REFRESHING counts here, so PAGING shows the footer spinner instead of the pull indicator.
  val isRefreshing = contentListState.fetchState == FetchState.REFRESHING
  // This one state feeds both the pullRefresh modifier and the indicator, so the gesture and the
  // spinner stay in step.
  val state = rememberPullRefreshState(
    refreshing = isRefreshing,
    onRefresh = { onRefresh() }
  )
  // Created here rather than passed in, so the scroll position lives with this composable and is
  // shared with PagingHandler.
  val listState = rememberLazyListState()

  // Nested-scroll interop is applied before pullRefresh, and the indicator is the Box's last child
  // so it draws over the list.
  Box(
    modifier
      // Bridges nested scrolling with an enclosing View hierarchy.
      .nestedScroll(rememberNestedScrollInteropConnection())
      .fillMaxSize()
      .pullRefresh(state),
  ) {
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
    ) {
      // The header is always the first lazy item, even when it is the default EmptyContent.
      item { header() }

      // Branch order matters: an empty list in IDLE shows the caller's empty slot and an empty
      // list in REFRESHING_ERROR shows the full-page error. Every other case falls through to
      // content(), including an empty list while REFRESHING or PAGING.
      if (
        contentListState.isEmpty &&
        contentListState.fetchState == FetchState.IDLE
      ) {
        item { empty() }
      } else if (
        contentListState.isEmpty &&
        contentListState.fetchState == FetchState.REFRESHING_ERROR
      ) {
        error()
      } else {
        content(
          listState = contentListState,
          showDivider = showDivider,
          onNextPage = onNextPage,
          item = { item(it) },
        )
      }
    }

    // Receives the same listState the LazyColumn scrolls with, and passes the threshold and
    // onNextPage through unchanged.
    PagingHandler(listState, pagingThreshold) { onNextPage() }

    PullRefreshIndicator(
      refreshing = isRefreshing,
      state = state,
      modifier = Modifier.align(Alignment.TopCenter)
    )
  }
}

/**
 * Meant for the empty slot: fillParentMaxSize makes the column as large as the list viewport, with
 * the title centered above the muted message.
 */
@Composable
fun LazyItemScope.EmptyMessage(
  title: String,
  message: String,
  modifier: Modifier = Modifier
) {
  Column(
    modifier
      .fillParentMaxSize()
      .padding(
        start = RosettaTheme.spacing.sixteen,
        top = 0.dp,
        end = RosettaTheme.spacing.sixteen,
        bottom = RosettaTheme.spacing.sixtyFour
      ),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    Text(
      modifier = Modifier.padding(bottom = RosettaTheme.spacing.sixteen),
      text = title,
      style = RosettaTheme.typography.subtitle.medium,
      textAlign = TextAlign.Center,
    )

    Text(
      modifier = Modifier.padding(bottom = RosettaTheme.spacing.fortyEight),
      text = message,
      style = RosettaTheme.typography.body.book,
      textAlign = TextAlign.Center,
      color = RosettaTheme.colors.fg.muted
    )
  }
}

/**
 * Adds one lazy item holding FirstPageErrorMessage, which fills the list's viewport; ContentList
 * calls it only for an empty list in REFRESHING_ERROR.
 */
fun LazyListScope.error() {
  item(content = FirstPageErrorMessage)
}

/**
 * Emits one row per item, then always one footer item whose content depends on fetchState.
 */
internal fun <ListItemT : Any, DataT> LazyListScope.content(
  listState: ContentListState<ListItemT, DataT>,
  showDivider: Boolean,
  onNextPage: () -> Unit,
  item: @Composable (item: ListItemT) -> Unit,
) {
  itemsIndexed(
    items = listState.items,
  ) { index, pageItem ->
    item(pageItem)

    // Skipping the last index keeps a divider off the final row: with 3 items, dividers follow
    // indices 0 and 1 only.
    if (showDivider && index < listState.items.lastIndex) {
      Divider(modifier = Modifier.padding(
        start = RosettaTheme.spacing.sixteen,
        top = 0.dp,
        end = RosettaTheme.spacing.sixteen,
        bottom = 0.dp
      ),
        color = RosettaTheme.colors.border.default)
    }
  }

  // The footer is emitted even in IDLE or REFRESHING, where the when falls to Unit and the footer
  // draws nothing.
  item {
    when (listState.fetchState) {
      FetchState.PAGING -> PageLoading()
      // Retry calls the same onNextPage callback that ContentList also hands to PagingHandler.
      FetchState.PAGING_ERROR -> PageError(onRetry = { onNextPage() })
      else -> Unit
    }
  }
}

/**
 * Footer spinner shown while a later page loads, sized to 32dp with 16dp padding.
 */
@Composable
internal fun PageLoading(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .fillMaxSize()
      .padding(RosettaTheme.spacing.sixteen),
    contentAlignment = Alignment.Center
  ) {
    CircularProgressIndicator(modifier = Modifier.size(RosettaTheme.spacing.thirtyTwo))
  }
}

/**
 * Footer retry button for a failed page load; a click only forwards to onRetry.
 */
@Composable
internal fun PageError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
  Box(
    modifier = modifier
      .fillMaxSize()
      .padding(RosettaTheme.spacing.sixteen),
    contentAlignment = Alignment.Center
  ) {
    IconButton(
      onClick = { onRetry() },
      modifier = Modifier.size(RosettaTheme.spacing.thirtyTwo),
    ) {
      Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null
      )
    }
  }
}
