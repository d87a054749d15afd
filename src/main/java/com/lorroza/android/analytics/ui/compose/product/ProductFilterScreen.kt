/*
 * Lets the user pick one product, or all products, as a filter. The search bar sends its query to
 * the view model as fetch params. A paged list below draws the collected ContentListState. Tapping
 * a product or the "all products" header dispatches a selection action and then calls onBack, so
 * the selection reaches the view model before the screen is left. Refresh and next-page requests
 * go straight to the view model, and the list composables hold no state of their own.
 */
package com.lorroza.android.analytics.ui.compose.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.lorroza.android.analytics.R
import com.lorroza.android.core.ui.SearchAppBar
import com.lorroza.android.core.ui.list.ContentList
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.EmptyMessage
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.design.RosettaTheme

@Composable
fun ProductFilterScreen(
    viewModel: ProductFilterViewModel,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each emission of the view model's state flow recomposes the screen, and the delegate reads
    // the current value.
    val state by viewModel.state.collectAsState()

    // Every search builds a new FetchParams whose map holds only the "search_query" key, with the
    // query as its value.
    Scaffold(
        modifier = modifier,
        topBar = {
            SearchAppBar(
                modifier = Modifier.fillMaxWidth(),
                onSearch = { query ->
                    viewModel.updateFetchParams(
                        fetchParams = FetchParams(mapOf("search_query" to query)),
                    )
                },
                onBack = onBack,
                searchPlaceholder = stringResource(id = R.string.search_products),
            )
        },
        content = { paddingValues ->
            ProductFilterList(
                state = state,
                onRefresh = { viewModel.refresh() },
                onClickItem = { productId, productName ->
                    val productSelectedAction = ProductFilterAction.SelectProduct(productId, productName)
                    viewModel.dispatchAction(productSelectedAction)
                    onBack()
                },
                onClickHeader = {
                    viewModel.dispatchAction(ProductFilterAction.SelectAllProducts)
                    onBack()
                },
                onNextPage = {
                    viewModel.loadNextPage()
                },
                modifier = Modifier
                    .background(RosettaTheme.colors.base)
                    .padding(paddingValues),
            )
        },
    )
}

/**
 * Takes state and callbacks only, so any owner of a ContentListState with ProductFilterState data
 * can drive it.
 */
@Composable
fun ProductFilterList(
    state: ContentListState<ProductItemRenderable, ProductFilterState>,
    onRefresh: () -> Unit,
    onClickItem: (id: String, name: String) -> Unit,
    onClickHeader: () -> Unit,
    onNextPage: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A row is drawn as selected when its id equals state.data.selectedProduct. For example, a
    // selectedProduct of "42" checks only the row whose id is "42".
    ContentList(
        contentListState = state,
        onRefresh = onRefresh,
        onNextPage = onNextPage,
        item = { product ->
            ProductItem(
                product = product,
                selected = state.data.selectedProduct == product.id,
                onClick = onClickItem,
            )
        },
        modifier = modifier,
        pagingThreshold = 10,
        header = {
            val searchQuery = state.fetchParams.getSearchQuery()
            if (searchQuery.isNullOrBlank()) {
                // Shown only while the search query is null or blank, so the "all products"
                // shortcut is hidden during a search.
                SelectAllHeader(
                    // No selected product counts as all products selected.
                    selected = state.data.selectedProduct.isNullOrBlank(),
                    onClick = onClickHeader,
                )
            }
        },
        empty = {
            EmptyMessage(
                title = stringResource(id = R.string.products_list_empty_state_title),
                message = if (state.fetchParams.getSearchQuery().isNullOrBlank()) {
                    stringResource(id = R.string.products_list_empty_state_title)
                } else {
                    // A non-blank query switches the message to search_no_products, which tells an
                    // empty search result apart from an empty list.
                    stringResource(id = R.string.search_no_products)
                },
            )
        },
    )
}

/**
 * Draws a full-width row with the "all products" label and a check mark when selected, followed by
 * an inset divider.
 */
@Composable
fun SelectAllHeader(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The Column takes a plain Modifier, and the caller's modifier goes on the Row, so it does not
    // affect the divider.
    Column(modifier = Modifier) {
        // clickable comes after padding, so the click area is the row inside the sixteen-unit
        // padding.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(RosettaTheme.spacing.sixteen)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is cut to one line with an ellipsis.
            Text(
                text = stringResource(id = R.string.all_products),
                style = RosettaTheme.typography.bodySmall.book,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (selected) {
                // With a null contentDescription, accessibility services skip the check icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                )
            }
        }
        // The divider is inset by sixteen on both sides, matching the row's padding.
        Divider(modifier = Modifier.padding(horizontal = RosettaTheme.spacing.sixteen))
    }
}
