/*
 * Shows a searchable, pull-to-refresh list of feature gates driven by FeatureGateListViewModel.
 * The screen collects the view model's state in a lifecycle-aware way and sends actions back: Load
 * once on entry, Search from the app bar and Refresh from a pull gesture. The single
 * state.isLoading flag drives both the pull-refresh state and its indicator.
 */
package com.lorroza.android.statsig.ui.featuregate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorroza.android.core.ui.SearchAppBar
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.statsig.ui.R

/** List screen for Feature Gate domain. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeatureGateScreen(
    modifier: Modifier = Modifier,
    viewModel: FeatureGateListViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {

    val state by viewModel.state.collectAsStateWithLifecycle()
    // Because refreshing is tied to isLoading, the indicator also shows during the initial Load,
    // not only after a pull.
    val pullRefreshState = rememberPullRefreshState(state.isLoading, { viewModel.dispatchAction(FeatureGateListAction.Refresh) })

    LaunchedEffect(Unit) {
        // Effects are collected but not handled yet
        viewModel.effect.collect { effect ->
        }
    }

    // Keyed on Unit, this runs when the screen enters composition, not on each recomposition, so
    // Load is dispatched once per entry.
    LaunchedEffect(Unit) {
        viewModel.dispatchAction(FeatureGateListAction.Load)
    }

    // Search text reaches the view model through SearchAppBar, which is given a 100 ms debounce
    // delay.
    Scaffold(
        modifier = modifier,
        topBar = {
            SearchAppBar(
                onSearch = {
                    viewModel.dispatchAction(
                        FeatureGateListAction.Search(it)
                    )
                },
                onBack = onBack,
                searchPlaceholder = stringResource(R.string.feature_gate_screen_search_hint),
                debounceDelayMs = 100L,
            )
        },
        content = { paddingValues ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(RosettaTheme.colors.base)
                    .pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart,
            ) {
                FeatureGateList(
                    state = state,
                )

                // Declared after the list inside the Box, so it is drawn over the list, centred at
                // the top.
                PullRefreshIndicator(
                    refreshing = state.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    )
}
