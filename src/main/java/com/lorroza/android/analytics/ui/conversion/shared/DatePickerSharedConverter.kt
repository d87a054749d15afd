package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one instance can serve every period converter.
 */
@Singleton
class DatePickerSharedConverter @Inject constructor() {

    fun createViewModel(title: Int,
                        description: String,
                        timePeriod: TimePeriod,
                        option: Int,
                        start: Long = 0,
                        end: Long = 0,
                        selectedOption: Int): DatePickerBaseViewModel {
        // Selection is by code equality alone, so any option whose code equals selectedOption
        // shows as selected.
        val selected = option == selectedOption
        return DatePickerBaseViewModel(title, description, timePeriod, option, start, end, selected)
    }

    /**
     * Without the period check, an option code saved under another period could mark an option in
     * this period as selected.
     */
    fun resolveTimeOption(renderingTimePeriod: TimePeriod, timeHelper: TimeHelper): Int {
        // TODO We might need to add conditions to this if the time helper's current selected time period is Range
        return if (timeHelper.selectedTimePeriod == renderingTimePeriod) {
            timeHelper.selectedTimeOption
        } else {
            // -1 will never show a selected icon on the view model
            -1
        }
    }
}
