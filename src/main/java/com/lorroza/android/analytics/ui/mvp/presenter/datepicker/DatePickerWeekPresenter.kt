/*
 * Drives the week tab of a date picker. Activation renders the converter's week view models and
 * subscribes to the shared time-selection relay, re-rendering on each emitted selection. Choosing
 * a week stores a WEEK period in the time helper and then emits the option on the relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView

import javax.inject.Inject

class DatePickerWeekPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                  private val timeSelectionRelay: TimeSelectionRelay,
                                                  private val datePickerWeekConverter: DatePickerWeekConverter) : BasePresenter<DatePickerWeekView>() {

    override fun activate() {
        super.activate()
        // Unlike the other pickers here, this one renders before it subscribes to the relay.
        render()
        addDisposable(timeSelectionRelay.relay.subscribe { render() })
    }

    private fun render() {
        doIfViewNotNull{
            it.render(datePickerWeekConverter.createWeekViewModels())
        }
    }

    fun onTimeSelected(weekOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.WEEK, weekOption)
        timeSelectionRelay.relay.accept(weekOption)
    }
}
