/*
 * Renders a paged payout list whose header filters by transfer status and flips the sort
 * direction. The screen keeps no list state of its own: it reads the current filter, sort and
 * loading flag from the given ContentListState and reports user choices through its callbacks.
 * PayoutListScreen hands that state to ContentList and fills its header, item and empty slots. The
 * header is PayoutListHeader, and the empty slot picks a title and message pair from the active
 * status filter. The header's one local state is whether the sort label is showing, which a tap
 * turns on and a timed effect turns off.
 */
package com.lorroza.android.payments.ui.payout.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.core.ui.list.ContentList
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.EmptyMessage
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.api.SortDirection
import com.lorroza.android.payments.ui.shared.DropDownSelector
import com.lorroza.android.payments.ui.shared.DropDownSelectorItem
import kotlinx.coroutines.delay

@Composable
fun PayoutListScreen(
    payoutListState: ContentListState<PayoutItemRenderable, Unit>,
    onFilterChange: (BalanceTransferStatus?) -> Unit,
    onSortChange: (SortDirection) -> Unit,
    onPayoutClick: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onNextPage: () -> Unit
) {
    // The click callback gets only the payout's id string, not the renderable. The header is
    // enabled as the inverse of isLoading, so the status filter can't change during a load.
    ContentList(contentListState = payoutListState,
        onNextPage = { onNextPage() },
        onRefresh = { onRefresh() },
        modifier = modifier.padding(bottom = RosettaTheme.spacing.fortyEight),
        header = {
            PayoutListHeader(
                enabled = !payoutListState.isLoading,
                selectedFilterItem = payoutListState.fetchParams.transferStatus,
                onFilterChange = onFilterChange,
                sortDirection = payoutListState.fetchParams.sortDirection,
                onSortChange = onSortChange
            )
        },
        item = { payout ->
            PayoutListItem(payout) { onPayoutClick(payout.id) }
        },
        empty = {
            val (titleId, messageId) = payoutListState.fetchParams.transferStatus.emptyMessage()
            EmptyMessage(stringResource(titleId), stringResource(messageId))
        }
    )
}

/**
 * Maps the active filter to a title and message string resource pair for the empty list. Null
 * means no filter, so it gets the general "no payouts" text. The when has no else branch, so a new
 * status value won't compile until it gets its own pair here.
 */
private fun BalanceTransferStatus?.emptyMessage(): Pair<Int, Int> {
    return when (this) {
        null -> R.string.payout_list_empty_title to R.string.payout_list_empty_message
        BalanceTransferStatus.IN_TRANSIT ->
            R.string.payout_list_in_transit_empty_title to R.string.payout_list_in_transit_empty_message
        BalanceTransferStatus.SUCCESSFUL ->
            R.string.payout_list_successful_empty_title to R.string.payout_list_successful_empty_message
        BalanceTransferStatus.FAILED ->
            R.string.payout_list_failed_empty_title to R.string.payout_list_failed_empty_message
    }
}

@Composable
fun PayoutListHeader(
    enabled: Boolean,
    selectedFilterItem: BalanceTransferStatus?,
    onFilterChange: (BalanceTransferStatus?) -> Unit,
    sortDirection: SortDirection,
    onSortChange: (SortDirection) -> Unit,
    modifier: Modifier = Modifier
) {
    // The label comes from the same label() mapping used to build dropDownItems, and a null filter
    // falls back to the "all" label. The item built here therefore carries the same data and label
    // as the matching list entry.
    val selectedItem = DropDownSelectorItem(
        selectedFilterItem,
        selectedFilterItem?.label() ?: R.string.payout_status_filter_all
    )

    // Held with remember, so it survives recomposition but is local to this header and resets if
    // the header leaves composition.
    var sortLabelVisible by remember { mutableStateOf(false) }

    // Hides the sort label again once it has been shown.
    LaunchedEffect(sortLabelVisible) {
        // The effect is keyed on the flag, so it restarts only when the value changes. A second
        // tap while the label is already visible leaves the value true and doesn't extend the
        // timer. The label hides one second after the first tap.
        if (sortLabelVisible) {
            // The delay equals the fade-in length. With 1000 ms in and 1000 ms out, the label
            // starts fading out the moment it is fully shown, about two seconds from tap to gone.
            delay(FADE_DURATION_MS.toLong())
            sortLabelVisible = false
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = RosettaTheme.spacing.sixteen,
                vertical = RosettaTheme.spacing.four
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        DropDownSelector(
            items = dropDownItems,
            selectedDropDownItem = selectedItem,
            enabled = enabled,
            onSelectionChange = onFilterChange
        )

        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AnimatedVisibility(
                visible = sortLabelVisible,
                enter = fadeIn(animationSpec = tween(FADE_DURATION_MS)),
                exit = fadeOut(animationSpec = tween(FADE_DURATION_MS))
            ) {
                Text(text = stringResource(sortDirection.label()))
            }

            // onCheckedChange receives the opposite of checked. For example, while ascending,
            // checked is false, a tap passes true and DESCENDING is requested. The toggle has no
            // enabled flag, so unlike the filter it still responds while loading. The flag is set
            // before the callback, so the label shows even if the new sort direction arrives
            // later.
            IconToggleButton(
                checked = sortDirection == SortDirection.DESCENDING,
                onCheckedChange = {
                    sortLabelVisible = true
                    onSortChange(if (it) SortDirection.DESCENDING else SortDirection.ASCENDING)
                },
            ) {
                // The icon follows sortDirection as passed in, not the tap, so it changes only
                // once the caller feeds back the new direction.
                if (sortDirection == SortDirection.DESCENDING) {
                    Icon(
                        painterResource(R.drawable.ic_sort_up),
                        stringResource(R.string.payout_list_sort_descending_content_description),
                    )
                } else {
                    Icon(
                        painterResource(R.drawable.ic_sort_down),
                        stringResource(R.string.payout_list_sort_ascending_content_description),
                    )
                }
            }
        }
    }
}

/**
 * Kept as an Int because tween takes integer milliseconds; the LaunchedEffect converts it to Long
 * for delay.
 */
private const val FADE_DURATION_MS = 1_000

private fun SortDirection.label(): Int =
    when (this) {
        SortDirection.ASCENDING -> R.string.payout_list_sort_ascending_label
        SortDirection.DESCENDING -> R.string.payout_list_sort_descending_label
    }

fun BalanceTransferStatus.label(): Int =
    when (this) {
        BalanceTransferStatus.IN_TRANSIT -> R.string.payout_status_filter_in_transit
        BalanceTransferStatus.SUCCESSFUL -> R.string.payout_status_filter_successful
        BalanceTransferStatus.FAILED -> R.string.payout_status_filter_failed
    }

/**
 * The first entry has null data, which onFilterChange passes on unchanged. That null is the same
 * value emptyMessage treats as "no filter". The explicit type on that entry keeps its data typed
 * as a nullable status.
 */
private val dropDownItems = listOf<DropDownSelectorItem<BalanceTransferStatus?>>(
    DropDownSelectorItem<BalanceTransferStatus?>(
        data = null,
        label = R.string.payout_status_filter_all
    ),
    DropDownSelectorItem(
        data = BalanceTransferStatus.IN_TRANSIT,
        label = BalanceTransferStatus.IN_TRANSIT.label()
    ),
    DropDownSelectorItem(
        data = BalanceTransferStatus.SUCCESSFUL,
        label = BalanceTransferStatus.SUCCESSFUL.label()
    ),
    DropDownSelectorItem(
        data = BalanceTransferStatus.FAILED,
        label = BalanceTransferStatus.FAILED.label()
    )
)

@Preview
@Composable
private fun PayoutListScreenPreview() {
    // Uses an empty FetchParams map, so any filter or sort read from it comes only from how
    // FetchParams handles a missing key.
    val state = ContentListState(
        items = previewPayoutRenderables.toList(),
        fetchParams = FetchParams(emptyMap()),
        data = Unit
    )

    RosettaTheme {
        PayoutListScreen(
            payoutListState = state,
            onFilterChange = {},
            onSortChange = {},
            onPayoutClick = {},
            onRefresh = {},
            onNextPage = {}
        )
    }
}

@Preview
@Composable
private fun PayoutListContentEmptyPreview(
    @PreviewParameter(BalanceTransferStatusProvider::class)
    status: BalanceTransferStatus
) {
    // Items are empty so the empty slot renders, and the status sits in fetchParams under the key
    // used here. Each value the provider yields becomes its own preview.
    val state = ContentListState(
        items = emptyList<PayoutItemRenderable>(),
        fetchParams = FetchParams(mapOf("balance_transfer_status" to status)),
        data = Unit
    )

    RosettaTheme {
        PayoutListScreen(
            payoutListState = state,
            onFilterChange = {},
            onSortChange = {},
            onPayoutClick = {},
            onRefresh = {},
            onNextPage = {}
        )
    }
}

@Preview
@Composable
private fun PaymentListContentErrorPreview() {
    // Only fetchState and data are given, so every other field takes the ContentListState
    // defaults. This preview shows how ContentList renders a refresh error.
    val state = ContentListState<PayoutItemRenderable, Unit>(
        fetchState = FetchState.REFRESHING_ERROR,
        data = Unit
    )

    RosettaTheme {
        RosettaTheme {
            PayoutListScreen(
                payoutListState = state,
                onFilterChange = {},
                onSortChange = {},
                onPayoutClick = {},
                onRefresh = {},
                onNextPage = {}
            )
        }
    }
}
