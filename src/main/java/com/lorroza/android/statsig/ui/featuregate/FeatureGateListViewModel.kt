/*
 * Holds the feature gate list state and rebuilds it from the statsig service. Load, refresh and
 * search all go through onLoad, which marks loading, refreshes the service first if asked, then
 * filters gates by the stored query and pairs each with its value and override flag.
 */
package com.lorroza.android.statsig.ui.featuregate

import androidx.lifecycle.viewModelScope

import com.lorroza.android.core.MviViewModel
import com.lorroza.android.statsig.FeatureGate
import com.lorroza.android.statsig.StatsigService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * FeatureGateListViewModel manages the state of the feature gate list.
 *
 * @param statsig the service that provides the gate values and overrides
 */
@HiltViewModel
class FeatureGateListViewModel @Inject constructor(
    private val statsig: StatsigService
) : MviViewModel<FeatureGateListAction, FeatureGateListState, FeatureGateListEffect>() {

    override fun initState() = FeatureGateListState()

    override val savedStateHandleKey: String? = null

    override fun handleAction(action: FeatureGateListAction) {
        when (action) {
            is FeatureGateListAction.Load -> onLoad(false)
            is FeatureGateListAction.Refresh -> onLoad(true)
            is FeatureGateListAction.Search -> onSearch(action.query)
        }
    }

    private fun onSearch(query: String) {
        // The query is stored before loading because onLoad reads it back from state rather than
        // taking it as an argument.
        setState { copy(query = query) }
        onLoad(false)
    }

    // When "refresh" is true, the statsig values are refreshed before the list is built
    private fun onLoad(refresh: Boolean) {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            if (refresh) {
                statsig.refresh()
            }

            // This uses the query in state when the coroutine reaches this line, which may differ
            // from the query when the load began.
            val gateValues = filteredFeatureGates(state.value.query)
            setState { copy(
                isLoading = false,
                featureGates = gateValues
            ) }
        }
    }

    @Suppress("DEPRECATION")
    fun filteredFeatureGates(query: String): List<FeatureGateValue> {
        val filteredGates = if (query.isNotBlank()) {
            FeatureGate.values().filter {
                // The match is case-sensitive on either field, so query "beta" matches "new_beta"
                // but not "Beta".
                it.displayName.contains(query) || it.id.contains(query)
            }
        } else FeatureGate.values().toList()

        // The overrides are read once, so every gate is checked against the same map.
        val overrides = statsig.overrides

        return filteredGates.map {
            FeatureGateValue(
                gate = it,
                value = statsig.checkGate(it),
                isOverridden = overrides.containsKey(it.id)
            )
        }
    }
}
