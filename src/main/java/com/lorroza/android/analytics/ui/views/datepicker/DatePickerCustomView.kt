/*
 * A tab that picks a custom start and end date range, with a Hilt-injected presenter. Each
 * constructor inflates the layout and wires the start and end containers to open
 * TabbedDatePickerDialog on tab 0 or tab 1. The presenter is bound and activated on every attach
 * and deactivated on detach. The presenter gets dates chosen in the dialog, and itemSelected
 * reports the CUSTOM period to the owner. render stores the view model that gates the end-date
 * click and fills the titles and descriptions.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewDatePickerTabCustomBinding
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.CustomOption
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerCustomPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerCustomViewModel
import com.lorroza.android.analytics.ui.util.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class DatePickerCustomView : Hilt_DatePickerCustomView, BaseView {

    lateinit var binding: ViewDatePickerTabCustomBinding
    lateinit var itemSelected: (TimePeriod, Int) -> Unit
    @Inject
    internal lateinit var presenter: DatePickerCustomPresenter
    internal lateinit var viewModel: DatePickerCustomViewModel

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        val binding = ViewDatePickerTabCustomBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        this.binding.startContainer.setOnClickListener { onStartDateClicked() }
        this.binding.endContainer.setOnClickListener { onEndDateClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed over before activate, so the presenter can reach it during
        // activation. This repeats on every re-attach.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    internal fun onStartDateClicked() {
        showDatePicker(0)
    }

    internal fun onEndDateClicked() {
        // viewModel is lateinit, so render must have run before the end container is tapped. While
        // the end is disabled, the tap does nothing.
        if (!viewModel.isEndDisabled) {
            showDatePicker(1)
        }
    }

    private fun showDatePicker(position: Int) {
        // The position picks the dialog's opening tab: 0 for start, 1 for end. The result goes to
        // the presenter first, then to itemSelected, which the owner must have set.
        TabbedDatePickerDialog(this, position) { startTime, endTime ->
            presenter.onDatesSelected(startTime, endTime)
            itemSelected(TimePeriod.CUSTOM, CustomOption.CUSTOM.code)
        }.show()
    }

    fun render(customViewModel: DatePickerCustomViewModel) {
        viewModel = customViewModel
        binding.startTitle.text = customViewModel.startTitle
        binding.startDescription.text = customViewModel.startDescription
        binding.endTitle.text = customViewModel.endTitle
        binding.endDescription.text = customViewModel.endDescription

        // Only endTitle changes color. A disabled end uses the theme's colorOnSurface, and an
        // enabled end uses textColorPrimary, so the color resets correctly on every render.
        val color = when (customViewModel.isEndDisabled) {
            true -> UIUtils.getThemeColor(context, R.attr.colorOnSurface)
            false -> UIUtils.getThemeColor(context, android.R.attr.textColorPrimary)
        }
        binding.endTitle.setTextColor(color)
    }
}
