/*
 * Shows the month options of the date picker and reports a tapped option to its injected
 * presenter. The presenter gets this view and is activated on attach, then deactivated on detach.
 * Each tap passes the option code to the presenter, and the period and code to the base
 * itemSelected.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerMonthPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * General month view.
 */
@AndroidEntryPoint(DatePickerBaseView::class)
class DatePickerMonthView : Hilt_DatePickerMonthView {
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
    lateinit var presenter: DatePickerMonthPresenter

    override val recyclerViewId: Int
        get() = R.id.datePickerMonthRecyclerView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed over before activate, and both run again on every reattach.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun onItemSelected(viewModel: DatePickerBaseViewModel) {
        // No month option opens a dialog; every tap is reported as it is.
        presenter.onTimeSelected(viewModel.option)
        itemSelected(viewModel.timePeriod, viewModel.option)
    }
}
