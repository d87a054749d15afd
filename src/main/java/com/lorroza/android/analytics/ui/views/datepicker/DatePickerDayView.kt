/*
 * Shows the day options of the date picker and turns a tap into a time selection for its injected
 * presenter. The presenter gets this view and is activated on attach, then deactivated on detach.
 * Fixed options go straight to the presenter and to the base itemSelected. The custom option
 * instead opens a DatePickerDayDialog, and the picked date comes back through onCustomDateSet as a
 * one-day range in epoch milliseconds.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.withTimeAtEndOfDay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerDayPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * General day view. Includes special functionality for setting the custom date.
 */
@AndroidEntryPoint(DatePickerBaseView::class)
class DatePickerDayView : Hilt_DatePickerDayView {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @Inject
    lateinit var presenter: DatePickerDayPresenter

    /**
     * Lower bound for the custom date dialog. Only render sets it, so render must run before a
     * custom item is chosen, or showDatePicker fails on an uninitialized lateinit.
     */
    private lateinit var minDate: DateTime

    override val recyclerViewId: Int
        get() = R.id.datePickerDayRecyclerView

    override fun init(context: Context) {
        super.init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is given this view before it is activated, and both steps run again on
        // every reattach.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun onItemSelected(viewModel: DatePickerBaseViewModel) {
        if (viewModel.option != DayOption.CUSTOM.code) {
            presenter.onTimeSelected(viewModel.option)
            itemSelected(viewModel.timePeriod, viewModel.option)
        } else {
            // A start of -1 marks a custom item with no date chosen yet, so the dialog opens on
            // the start of today.
            if (viewModel.start == -1L) {
                showDatePicker(TimePeriodUtils.now().withTimeAtStartOfDay())
            } else {
                showDatePicker(TimePeriodUtils.toDateTime(viewModel.start))
            }
        }
    }

    fun render(viewModels: List<DatePickerBaseViewModel>, minDate: DateTime) {
        super.render(viewModels)
        this.minDate = minDate
    }

    private fun showDatePicker(startDate: DateTime) {
        // The dialog allows dates from minDate up to the end of the current day and passes the
        // picked date to onCustomDateSet.
        DatePickerDayDialog(context, startDate, minDate, TimePeriodUtils.now().withTimeAtEndOfDay()) { selectedDate ->
            onCustomDateSet(selectedDate)
        }.show()
    }

    private fun onCustomDateSet(newSelectedDate: DateTime) {
        // Joda plusDays keeps the local time of day, so a pick at midnight ends at the next
        // midnight: 24 hours later on most days, but 23 or 25 across a daylight saving change.
        val endDate = newSelectedDate.plusDays(1)
        presenter.onTimeSelected(DayOption.CUSTOM.code, newSelectedDate.toDate().time, endDate.toDate().time)
        itemSelected(TimePeriod.DAY, DayOption.CUSTOM.code)
    }
}
