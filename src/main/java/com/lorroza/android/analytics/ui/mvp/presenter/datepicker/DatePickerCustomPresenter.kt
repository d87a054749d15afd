/*
 * Drives the custom-range tab of a date picker. On activation it renders view models built by the
 * converter and subscribes to the shared time-selection relay, so it re-renders on every emitted
 * selection. A picked range is stored in the time helper as a custom period, and then the custom
 * option code is pushed on the relay so every subscribed picker redraws.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.CustomOption
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView

import javax.inject.Inject

import org.joda.time.DateTime

class DatePickerCustomPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                    private  val timeSelectionRelay: TimeSelectionRelay,
                                                    private val datePickerCustomConverter: DatePickerCustomConverter) : BasePresenter<DatePickerCustomView>() {

    override fun activate() {
        super.activate()
        addDisposable(timeSelectionRelay.relay.subscribe{render()})
        render()
    }

    private fun render() {
        doIfViewNotNull { it.render(datePickerCustomConverter.createCustomViewModels()) }
    }

    fun onDatesSelected(start: DateTime, end: DateTime) {
        val code = CustomOption.CUSTOM.code
        timeHelper.setTimeSelection(TimePeriod.CUSTOM, code, start.millis, end.millis)
        timeSelectionRelay.relay.accept(code)
        // This renders directly as well as through its own relay subscription, so the view can
        // render twice for one selection.
        render()
    }
}
