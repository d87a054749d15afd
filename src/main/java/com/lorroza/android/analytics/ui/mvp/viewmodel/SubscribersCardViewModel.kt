/*
 * Carries the subscribers card's preformatted count and date text, plus an optional timestamp and
 * change block.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SubscribersCardViewModel(val subscribersCount: String,
                                    val percentageChange: PercentageChangeViewModel?,
                                    val dateText: String,
                                    private val empty: Boolean,
                                    val timestamp: String?): ViewModel {


    /**
     * Emptiness is not derived from the count; it returns the private flag fixed at construction.
     */
    override fun isEmpty(): Boolean {
        return empty
    }

    data class PercentageChangeViewModel(
            val percentageChangeLabel: String,
            val comparisonLabelResId: Int,
            val isPositiveChange: Boolean)
}
