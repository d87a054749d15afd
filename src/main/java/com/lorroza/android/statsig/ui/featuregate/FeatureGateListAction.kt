/*
 * Actions the feature gate list handles: search by query, load, or refresh values before loading.
 */
package com.lorroza.android.statsig.ui.featuregate

import com.lorroza.android.core.Action

/** @suppress */
sealed class FeatureGateListAction : Action {
    data class Search(val query: String) : FeatureGateListAction()
    object Load : FeatureGateListAction()
    object Refresh : FeatureGateListAction()
}
