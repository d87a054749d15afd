/*
 * Runs a two-tab start/end date dialog. The initial bounds and selection come from the time
 * helper, are converted to local time, and are handed to the dialog as soon as it is attached.
 * Picking a start clamps it to the allowed range, sets the end picker's minimum and moves to the
 * end tab. Picking an end clamps it, then dismisses the dialog and reports the range in UTC with
 * an exclusive end.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils.localNow
import com.lorroza.android.analytics.business.TimePeriodUtils.localToUtcTime
import com.lorroza.android.analytics.business.TimePeriodUtils.now
import com.lorroza.android.analytics.business.TimePeriodUtils.toLocalTime
import com.lorroza.android.analytics.business.TimePeriodUtils.utcTimeToLocalTime
import com.lorroza.android.analytics.extensions.withTimeAtEndOfDay
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog

import javax.inject.Inject

import org.joda.time.DateTime

class TabbedDatePickerPresenter @Inject constructor(val timeHelper: TimeHelper) {
    var view: TabbedDatePickerDialog? = null
        set(value) {
            field = value
            // The fields are already set by init, so attaching a view initializes its pickers at
            // once.
            value?.initPickers(minDate, maxDate, startDate, endDate)
        }
    val minDate: DateTime
    val maxDate: DateTime
    var startDate: DateTime
    var endDate: DateTime
    private var isChangedProgrammatically: Boolean = false

    init {
        // A stored start of -1 means there is none, so the start falls back to the beginning of
        // today.
        startDate = if (timeHelper.startDate == -1L) {
            localNow().withTimeAtStartOfDay()
        } else {
            toLocalTime(timeHelper.startDate)
        }

        // The stored end is exclusive, and subtracting 1 ms gives the last inclusive instant:
        // midnight of the 2nd becomes 23:59:59.999 on the 1st.
        endDate = toLocalTime(timeHelper.endDate).minusMillis(1)
        minDate = utcTimeToLocalTime(timeHelper.minDateTime)
        maxDate = utcTimeToLocalTime((now().plusDays(1)).withTimeAtStartOfDay()).minusMillis(1)
    }

    fun onStartDateSet(selectedStartDate: DateTime) {
        var startDate = selectedStartDate
        if (startDate.isAfterNow) {
            startDate = localNow().withTimeAtStartOfDay()
            // The month is passed as monthOfYear - 1, which turns Joda's 1-based month into a
            // zero-based one.
            view?.updateStartDatePickerDate(startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth)
        } else if (startDate.isBefore(minDate)) {
            startDate = minDate
            view?.updateStartDatePickerDate(startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth)
        } else if (startDate.isAfter(endDate)) {
            // A start that falls after the current end is kept but flagged, so the next end-date
            // set updates the end without dismissing or reporting.
            isChangedProgrammatically = true
        }

        this.startDate = startDate
        //set end date picker minimum
        view?.setEndDatePickerMinDate(startDate)
        //go to end date tab
        view?.setViewPagerPosition(1)
    }

    fun onEndDateSet(selectedEndDate: DateTime) {
        var endDate = selectedEndDate.withTimeAtEndOfDay()
        if (selectedEndDate.isBefore(startDate)) {
            endDate = startDate.withTimeAtEndOfDay()
        } else if (selectedEndDate.isAfterNow) {
            endDate = localNow().withTimeAtEndOfDay()
        }

        this.endDate = endDate

        if (!isChangedProgrammatically) {
            view?.dismiss()
            // Adding 1 ms restores the exclusive end that init removed.
            val endDateUtcMillis = localToUtcTime(this.endDate).plusMillis(1)
            view?.onDatesSelected(
                    localToUtcTime(this.startDate),
                    endDateUtcMillis)

        } else {
            isChangedProgrammatically = false
        }
    }

    fun onDateSet(viewPagerCurrPosition: Int) {
        // Position 0 is the start tab; any other position reports the current range and closes the
        // dialog.
        if (viewPagerCurrPosition == 0) {
            view?.setViewPagerPosition(1)
        } else {
            val utcStartDate = localToUtcTime(startDate)
            val utcEndDate = localToUtcTime(endDate).plusMillis(1)
            view?.onDatesSelected(utcStartDate, utcEndDate)
            view?.dismiss()
        }
    }
}
