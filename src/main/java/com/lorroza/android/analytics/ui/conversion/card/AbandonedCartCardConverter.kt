/*
 * Turns abandoned cart totals into a four-step card funnel plus a validity flag. The flag depends
 * on the date selection held in TimeHelper. Steps and transitions come from
 * AbandonedCartConversionUtils, built from one ordered list of metrics and labels.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.conversion.shared.AbandonedCartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the abandoned cart card funnel, which has room for four steps: abandoned, recoverable,
 * emailed, recovered, each scaled against the abandoned checkouts. The funnel is not valid for
 * today alone, as in the details screen.
 */
@Singleton
class AbandonedCartCardConverter @Inject constructor(
    private val timeHelper: TimeHelper
) : Converter<AbandonedCart, AbandonedCartCardViewModel> {
    override fun convert(data: AbandonedCart, timestamp: String?): AbandonedCartCardViewModel {
        val totals = data.totals
        // Example: the DAY period with the TODAY option gives false. DAY with any other option, or
        // any other period, gives true.
        val isValid = timeHelper.selectedTimePeriod != TimePeriod.DAY || timeHelper.selectedTimeOption != DayOption.TODAY.code

        // The abandoned checkout count is the one base used to scale every step and transition.
        val abandoned = totals.abandoned.checkouts
        val steps = listOf(
            totals.abandoned to R.string.abandoned,
            totals.recoverable to R.string.recoverable,
            totals.emailed to R.string.emailed,
            totals.recovered to R.string.recovered
        )
        // Steps keep the list order, which is also the top-to-bottom order of the funnel.
        val funnelSteps = steps.map { (metrics, label) -> AbandonedCartConversionUtils.getStep(metrics, abandoned, label) }
        // zipWithNext pairs each step with the next one, so four steps give three transitions:
        // abandoned to recoverable, recoverable to emailed, and emailed to recovered.
        val funnelTransitions = steps.zipWithNext { previous, current ->
            AbandonedCartConversionUtils.getTransition(previous.first, current.first, abandoned)
        }

        return AbandonedCartCardViewModel(FunnelCardViewModel(funnelSteps, funnelTransitions), isValid, timestamp)
    }
}
