/*
 * Supplies the date picker's pages to a ViewPager, one page per TimePeriod constant in declaration
 * order. instantiateItem builds the matching picker view, hands it the adapter's itemSelected
 * callback and adds it to the container. destroyItem removes it again, and the view itself serves
 * as the page key.
 */
package com.lorroza.android.analytics.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.util.TimePeriodLabeler
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView

class DatePickerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Page positions index straight into TimePeriod.values(), so reordering the enum reorders the
     * pages and their titles.
     */
    override fun getCount(): Int = TimePeriod.values().size

    /**
     * Must be assigned before the pager first creates a page, or instantiateItem throws; each page
     * copies the value when built, so later reassignment does not reach existing pages.
     */
    lateinit var itemSelected: (TimePeriod, timestamp: Int) -> Unit

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = when (TimePeriod.values()[position]) {
            TimePeriod.YEAR -> DatePickerYearView(context).apply {
                this.itemSelected = this@DatePickerAdapter.itemSelected
            }
            TimePeriod.MONTH -> DatePickerMonthView(context).apply {
                this.itemSelected = this@DatePickerAdapter.itemSelected
            }
            TimePeriod.WEEK -> DatePickerWeekView(context).apply {
                this.itemSelected = this@DatePickerAdapter.itemSelected
            }
            TimePeriod.DAY -> DatePickerDayView(context).apply {
                this.itemSelected = this@DatePickerAdapter.itemSelected
            }
            TimePeriod.CUSTOM -> DatePickerCustomView(context).apply {
                this.itemSelected = this@DatePickerAdapter.itemSelected
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(TimePeriodLabeler.getTitleForTimePeriod(TimePeriod.values()[position]))
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
