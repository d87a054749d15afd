/*
 * Drives the year tab of a date picker. Activation renders the converter's year view models and
 * subscribes to the shared time-selection relay, re-rendering on each emitted selection. Choosing
 * a year stores a YEAR period in the time helper and then emits the option on the relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView

import javax.inject.Inject

class DatePickerYearPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                  private val timeSelectionRelay: TimeSelectionRelay,
                                                  private val datePickerYearConverter: DatePickerYearConverter) : BasePresenter<DatePickerYearView>() {

    override fun activate() {
        super.activate()
        addDisposable(timeSelectionRelay.relay.subscribe { render() })
        render()
    }

    private fun render() {
        doIfViewNotNull {
            it.render(datePickerYearConverter.createYearViewModels())
        }
    }

    fun onTimeSelected(yearOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.YEAR, yearOption)
        // The option is emitted only after it is stored, so any subscriber that reads the time
        // helper sees the new selection.
        timeSelectionRelay.relay.accept(yearOption)
    }
}
