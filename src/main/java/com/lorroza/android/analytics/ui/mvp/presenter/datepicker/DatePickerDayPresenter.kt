/*
 * Drives the day tab of a date picker. Activation renders the converter's day view models and
 * subscribes to the shared time-selection relay to redraw on each selection. Both selection
 * methods store a DAY period in the time helper first and only then emit the option on the relay,
 * which redraws this picker and the other subscribed pickers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView

import javax.inject.Inject

class DatePickerDayPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                 private val timeSelectionRelay: TimeSelectionRelay,
                                                 private val datePickerDayConverter: DatePickerDayConverter) : BasePresenter<DatePickerDayView>() {

    override fun activate() {
        super.activate()
        addDisposable(timeSelectionRelay.relay.subscribe { render() })
        render()
    }

    private fun render() {
        // Besides the day view models, the view receives the time helper's earliest allowed time
        // as a lower bound.
        doIfViewNotNull { it.render(datePickerDayConverter.createDayViewModels(), timeHelper.minDateTime) }
    }

    /**
     * Selects a day option with an explicit start and end.
     * */
    fun onTimeSelected(dayOption: Int, start: Long, end: Long) {
        timeHelper.setTimeSelection(TimePeriod.DAY, dayOption, start, end)
        timeSelectionRelay.relay.accept(dayOption)
    }

    /**
     * Selects a day option.
     * */
    fun onTimeSelected(dayOption: Int) {
        // Unlike the overload above, this passes no start or end to the time helper.
        timeHelper.setTimeSelection(TimePeriod.DAY, dayOption)
        timeSelectionRelay.relay.accept(dayOption)
    }

}
