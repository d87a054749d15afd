/*
 * Reports which tab a tabbed date picker should open on, based on the time helper's selected
 * period.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView

import javax.inject.Inject

class DatePickerPresenter @Inject constructor(private val timeHelper: TimeHelper) : BasePresenter<DatePickerView>() {

    val currentTab: Int
        get() {
            val changeTimePeriod = timeHelper.selectedTimePeriod
            // The index is the period's position among the TimePeriod constants, so the third
            // constant gives 2. If nothing matches, including a null selection, the result is -1.
            for (i in TimePeriod.values().indices) {
                if (TimePeriod.values()[i] === changeTimePeriod) {
                    return i
                }
            }

            // No matching period found
            return -1
        }
}
