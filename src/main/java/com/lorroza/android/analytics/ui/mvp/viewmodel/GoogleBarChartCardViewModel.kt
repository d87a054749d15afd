/*
 * Bar chart card state with Google account connection and verification flags.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class GoogleBarChartCardViewModel(val isAccountConnected: Boolean,
                                       val isAwaitingVerification: Boolean,
                                       override val chart: BarChartViewModel,
                                       override val timestamp: String?) : BaseBarChartCardViewModel(chart, timestamp) {
    /**
     * Empty only when the account is connected, not awaiting verification, and the chart has no
     * data; a disconnected account never counts as empty.
     */
    override fun isEmpty() = chart.isEmpty() && isAwaitingVerification.not() && isAccountConnected
}
