/*
 * A dialog lets the user pick a start date and an end date, each on its own DatePicker page of a
 * ViewPager, with tabs kept in step with the pages. Construction injects the presenter through a
 * Hilt entry point, builds the layout, then makes the dialog the presenter's view. Picker changes
 * are turned from zero-based months into dates and sent to the presenter. The presenter calls back
 * through the public methods to move pages, adjust limits and finally hand the range to the
 * listener via onDatesSelected.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.databinding.ViewTabbedDatePickerBinding
import com.lorroza.android.analytics.ui.extensions.applyFont
import com.lorroza.android.analytics.ui.extensions.applyTypeface
import com.lorroza.android.analytics.ui.extensions.forceWidth
import com.lorroza.android.analytics.ui.extensions.setButton
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.TabbedDatePickerPresenter
import com.lorroza.android.core.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ViewComponent
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * The position argument picks the page shown first: DATE_START (0) or DATE_END (1).
 */
class TabbedDatePickerDialog(
        parent: View, position: Int,
        private val listener: (DateTime, DateTime) -> Unit
) : AlertDialog(parent.context) {

    @Inject internal lateinit var presenter: TabbedDatePickerPresenter

    lateinit var binding: ViewTabbedDatePickerBinding
    /**
     * Holds the two pickers for the dialog's lifetime, so the public methods reach them through it
     * and only work after initLayout has run.
     */
    private lateinit var adapter: DatePickerPagerAdapter

    init {
        // The presenter is lateinit and must be injected before the view is set below, or that
        // throws.
        EntryPointAccessors.fromView(parent, DialogEntryPointView::class.java).inject(this)
        initLayout(position)
        presenter.view = this
    }

    override fun show() {
        super.show()

        // Update tab typeface/appearance
        val tabLayout = binding.tabLayout
        tabLayout.applyFont()

        // Update button typeface/appearance
        val buttonTextColor = ContextCompat.getColor(context, R.color.light_gray_100)
        // The dialog's buttons exist only after super.show() has built the dialog, which is why
        // this styling runs here and not in initLayout.
        val cancelButton = getButton(BUTTON_NEGATIVE)
        cancelButton.applyTypeface()
        cancelButton.setTextColor(buttonTextColor)

        val okButton = getButton(BUTTON_POSITIVE)
        okButton.applyTypeface()
        okButton.setTextColor(buttonTextColor)

        // Override button press behavior
        getButton(BUTTON_POSITIVE).setOnClickListener {
            // Replacing the click listener skips AlertDialog's automatic dismiss, so the dialog
            // stays open until something else closes it. The presenter gets the visible page
            // index, 0 for start or 1 for end.
            presenter.onDateSet(binding.viewPager.currentItem)
        }
    }

    private fun initLayout(position: Int) {
        val inflater = LayoutInflater.from(context)
        binding = ViewTabbedDatePickerBinding.inflate(inflater, null, false)
        setView(binding.root)

        binding.let {
            it.tabLayout.addTab(it.tabLayout.newTab().setText(com.lorroza.android.analytics.R.string.date_picker_start))
            it.tabLayout.addTab(it.tabLayout.newTab().setText(com.lorroza.android.analytics.R.string.date_picker_end))

            adapter = DatePickerPagerAdapter()
            it.viewPager.adapter = adapter
            // This listener moves the tab when the page is swiped, and the tab listener below
            // moves the page when a tab is tapped.
            it.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.tabLayout))
            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    it.viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            setButton(BUTTON_POSITIVE, context.getString(com.lorroza.android.analytics.R.string.date_picker_ok))
            setButton(BUTTON_NEGATIVE, context.getString(com.lorroza.android.analytics.R.string.date_picker_cancel))
            // This runs after the adapter is attached, so the requested first page is opened.
            it.viewPager.currentItem = position
        }
    }

    /**
     * The end picker cannot go before startDate. Joda months run 1 to 12 but DatePicker months run
     * 0 to 11, so month 3 is passed as 2. The change callbacks are only installed here, so picker
     * changes reach the presenter only after this call.
     */
    fun initPickers(minDate: DateTime, maxDate: DateTime, startDate: DateTime, endDate: DateTime) {
        adapter.startPicker.minDate = minDate.millis
        adapter.startPicker.maxDate = maxDate.millis
        adapter.endPicker.minDate = startDate.millis
        adapter.endPicker.maxDate = maxDate.millis
        adapter.startPicker.init(startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth) { _, year, month, day -> onStartDateSet(year, month, day) }
        adapter.endPicker.init(endDate.year, endDate.monthOfYear - 1, endDate.dayOfMonth) { _, year, month, day -> onEndDateSet(year, month, day) }
    }

    fun onDatesSelected(utcStartDate: DateTime, utcEndDate: DateTime) {
        listener.invoke(utcStartDate, utcEndDate)
    }

    fun updateStartDatePickerDate(year: Int, month: Int, dayOfMonth: Int) {
        adapter.startPicker.updateDate(year, month, dayOfMonth)
    }

    private fun onStartDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // This reverses the zero-based picker month: picker month 0 becomes month 1.
        val time = TimePeriodUtils.toLocalTime(year, month + 1, dayOfMonth)
        presenter.onStartDateSet(time)
    }

    private fun onEndDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val time = TimePeriodUtils.toLocalTime(year, month + 1, dayOfMonth)
        presenter.onEndDateSet(time)
    }

    fun setViewPagerPosition(newPosition: Int) {
        binding.viewPager.setCurrentItem(newPosition, true)
    }

    fun setEndDatePickerMinDate(newMinDate: DateTime) {
        // Reset the minimum before applying the new one
        adapter.endPicker.minDate = 0
        adapter.endPicker.minDate = newMinDate.millis
    }

    /**
     * Each picker is created once and re-added whenever its page is instantiated, so its chosen
     * date outlives page removal. isViewFromObject can compare by identity because the page object
     * is the view itself.
     */
    private inner class DatePickerPagerAdapter : PagerAdapter() {

        val startPicker = DatePicker(context)
        val endPicker = DatePicker(context)

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            // With a count of 2, position 1 is the only other value, and it yields the end picker.
            val datePicker = when (position) {
                DATE_START -> startPicker
                else -> endPicker
            }

            collection.addView(datePicker)
            datePicker.forceWidth()
            datePicker.applyFont()

            return datePicker
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        override fun getCount() = 2

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Page indices, in the same order as the tabs added in initLayout.
     */
    companion object {
        const val DATE_START = 0
        const val DATE_END = 1
    }

    /**
     * Lets the dialog, which Hilt does not create, get its fields injected from the component
     * reached through the parent view in init.
     */
    @EntryPoint
    @InstallIn(ViewComponent::class)
    interface DialogEntryPointView {
        fun inject(dialog: TabbedDatePickerDialog)
    }
}
