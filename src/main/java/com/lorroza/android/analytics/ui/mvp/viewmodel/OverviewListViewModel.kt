/*
 * Wraps a list of overview types and does not implement ViewModel or isEmpty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.OverviewType

data class OverviewListViewModel(val overviewTypes: List<OverviewType>)
