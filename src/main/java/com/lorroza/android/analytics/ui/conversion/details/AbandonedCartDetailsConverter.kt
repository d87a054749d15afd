/*
 * Builds the abandoned-cart detail view model as a five-stage funnel: carts, abandoned,
 * recoverable, emailed and recovered. The funnel is built from the totals buckets, and each stage
 * holds a step for its own bucket. Every stage except the last also holds a transition to the next
 * bucket. Every step and transition gets the checkout count of the total bucket as a shared base.
 * The result is marked valid unless the selected period is exactly today.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.conversion.shared.AbandonedCartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbandonedCartDetailsConverter @Inject constructor(
        private val timeHelper: TimeHelper
) : Converter<AbandonedCart, AbandonedCartDetailsViewModel> {

    /**
     * The timestamp is passed through unchanged to the view model.
     */
    override fun convert(dataModel: AbandonedCart, timestamp: String?): AbandonedCartDetailsViewModel {
        val totals = dataModel.totals

        // This is false only when the period is DAY and the option is today's code. DAY with
        // another option, or any WEEK or MONTH period, gives true.
        val rangeIsMoreThanOneDay = timeHelper.selectedTimePeriod != TimePeriod.DAY || timeHelper.selectedTimeOption != DayOption.TODAY.code

        // This count is the same base for every getStep and getTransition call below, so all
        // stages are measured against one number.
        val carts = totals.total.checkouts

        // The order in which stages are added is the order the funnel is shown in. Each transition
        // pairs the current bucket with the one after it. Recovered is last, so it has no next
        // bucket and its transition is null.
        val abandonedCartFunnel = buildList {
            // carts
            add(FunnelDetailViewModel.FunnelPortion(
                    step = AbandonedCartConversionUtils.getStep(
                            totals.total,
                            carts,
                            R.string.carts
                    ),
                    transition = AbandonedCartConversionUtils.getTransition(
                            totals.total,
                            totals.abandoned,
                            carts
                    )
            ))

            // abandoned
            add(FunnelDetailViewModel.FunnelPortion(
                    step = AbandonedCartConversionUtils.getStep(
                            totals.abandoned,
                            carts,
                            R.string.abandoned
                    ),
                    transition = AbandonedCartConversionUtils.getTransition(
                            totals.abandoned,
                            totals.recoverable,
                            carts
                    )
            ))

            // recoverable
            add(FunnelDetailViewModel.FunnelPortion(
                    step = AbandonedCartConversionUtils.getStep(
                            totals.recoverable,
                            carts,
                            R.string.recoverable
                    ),
                    transition = AbandonedCartConversionUtils.getTransition(
                            totals.recoverable,
                            totals.emailed,
                            carts
                    )
            ))

            // emailed
            add(FunnelDetailViewModel.FunnelPortion(
                    step = AbandonedCartConversionUtils.getStep(
                            totals.emailed,
                            carts,
                            R.string.emailed
                    ),
                transition = AbandonedCartConversionUtils.getTransition(
                            totals.emailed,
                            totals.recovered,
                            carts
                    )
            ))

            // recovered
            add(FunnelDetailViewModel.FunnelPortion(
                step = AbandonedCartConversionUtils.getStep(
                    totals.recovered,
                    carts,
                    R.string.recovered
                    ),
                transition = null
            ))
        }

        // This funnel is not filtered by product.
        val funnelDetailViewModel = FunnelDetailViewModel(
                filteredByProduct = null,
                funnelPortions = abandonedCartFunnel
        )

        // The funnel is always built. Only the isValid flag reflects whether the selected range
        // was today.
        return AbandonedCartDetailsViewModel(
                funnelDetailViewModel = funnelDetailViewModel,
                isValid = rangeIsMoreThanOneDay,
                timestamp = timestamp
        )
    }
}
