/*
 * Drives the month tab of a date picker. Activation renders the converter's month view models and
 * subscribes to the shared time-selection relay, re-rendering on each emitted selection. Choosing
 * a month stores a MONTH period in the time helper, then emits the option on the relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView

import javax.inject.Inject

class DatePickerMonthPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                   private val timeSelectionRelay: TimeSelectionRelay,
                                                   private val datePickerMonthConverter: DatePickerMonthConverter) : BasePresenter<DatePickerMonthView>() {

    override fun activate() {
        super.activate()
        addDisposable(timeSelectionRelay.relay.subscribe { render() })
        render()
    }

    private fun render() {
        doIfViewNotNull { it.render(datePickerMonthConverter.createMonthViewModels())}
    }

    fun onTimeSelected(monthOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.MONTH, monthOption)
        // There is no direct render here, because the redraw comes from this presenter's own relay
        // subscription.
        timeSelectionRelay.relay.accept(monthOption)
    }


}
