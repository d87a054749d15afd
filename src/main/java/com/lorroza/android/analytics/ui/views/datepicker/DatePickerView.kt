/*
 * A vertical panel that hosts the date picker: a scrim behind it, and tabs bound to a view pager
 * whose pages come from DatePickerAdapter. Events go to a single Callbacks listener. A scrim click
 * asks to hide the picker, a tab selection is forwarded, and an item picked on a page asks to hide
 * and refresh with that period and option. show fades the view in, slides the content down and
 * jumps to the presenter's current tab. hide reverses the animations and sets the view GONE once
 * the slide ends. Events are dropped until setCallbacks is called.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewDatePickerBinding
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.adapters.DatePickerAdapter
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_DatePickerView(context, attrs, defStyleAttr), BaseView {
    /**
     * Only hideDatePicker must be implemented; the other two have empty defaults, so a listener
     * can ignore tab and item selections.
     */
    interface Callbacks {
        fun hideDatePicker()
        fun onTabSelected(tab: Tab) {}
        fun hideDatePickerAndRefresh(
            period: TimePeriod,
            option: Int
        ) {
            // Do nothing here, allow caller to implement if interest
        }
    }

    private val interpolator = DecelerateInterpolator()

    @Inject
    lateinit var presenter: DatePickerPresenter

    private lateinit var adapter: DatePickerAdapter

    lateinit var binding: ViewDatePickerBinding

    private var callbacks: Callbacks? = null

    private val onTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            callbacks?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: Tab) {}
        override fun onTabReselected(tab: Tab) {}
    }

    init {
        // Passing this view as parent attaches the inflated views to it, which setUpViewPager and
        // the scrim listener below rely on.
        binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL

        setUpViewPager(context)

        binding.datePickerScrim.setOnClickListener{
            onBackgroundClicked()
        }
    }

    private fun onBackgroundClicked() {
        callbacks?.hideDatePicker()
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun show() {
        visibility = VISIBLE
        alpha = 0f

        // Posting to the content waits until it has been laid out, so its height is known for the
        // slide. Content 400 px tall starts at translationY -400 and reaches 0 after 300 ms.
        binding.datePickerContent.post {
            val displayTransitionAnimator = animate().alpha(1f).setInterpolator(interpolator).setDuration(DURATION_FADE_IN.toLong())
            displayTransitionAnimator.start()

            ObjectAnimator.ofFloat(
                binding.datePickerContent,
                "translationY",
                -binding.datePickerContent.height.toFloat(),
                0f
            )
                .setDuration(DURATION_SLIDE.toLong())
                .start()

            val currentTab = presenter.currentTab
            // Passing false jumps straight to the tab, with no page scroll animation.
            binding.datePickerViewPager.setCurrentItem(currentTab, false)
        }
    }

    fun hide() {
        animate().alpha(0f).setDuration(DURATION_FADE_OUT.toLong()).start()
        // A ViewPropertyAnimator starts by itself, so the slide runs without start(). The view
        // becomes GONE after the 300 ms slide, while the 700 ms fade on the whole view is still
        // running.
        binding.datePickerContent.animate()
            .translationY(-binding.datePickerContent.height.toFloat())
            .setInterpolator(interpolator)
            .setDuration(DURATION_SLIDE.toLong())
            .withEndAction { visibility = GONE }
    }

    private fun setUpViewPager(context: Context) {
        adapter = DatePickerAdapter(context)
        // Items picked on any page are forwarded to the callbacks with their period and option.
        adapter.itemSelected = { period, i ->
            callbacks?.hideDatePickerAndRefresh(period, i)
        }

        binding.datePickerViewPager.adapter = adapter
        binding.datePickerTabLayout.setupWithViewPager(binding.datePickerViewPager)
        binding.datePickerTabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // setupWithViewPager has made one tab per adapter page. Each tab gets the custom title
        // layout, and the matching view in the tab strip gets a text tag.
        for (i in 0 until adapter.count) {
            binding.datePickerTabLayout.getTabAt(i)?.apply {
                setCustomView(R.layout.view_date_picker_tab_title)

                // The TabLayout's first child is taken as the strip holding the tab views, with
                // tab i's view at index i.
                val tab = (binding.datePickerTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                tab.tag = getTabTag(i)
            }
        }
    }

    /**
     * Maps a page position to a TimePeriod by enum declaration order, so pages must follow that
     * order; a position past the last constant throws.
     */
    private fun getTabTag(position: Int): String = when(TimePeriod.values()[position]) {
        TimePeriod.DAY -> context.getString(R.string.day_event)
        TimePeriod.WEEK -> context.getString(R.string.week_event)
        TimePeriod.MONTH -> context.getString(R.string.month_event)
        TimePeriod.YEAR -> context.getString(R.string.year_event)
        TimePeriod.CUSTOM -> context.getString(R.string.custom_date_event)
    }

    companion object {
        /**
         * Animation durations, in milliseconds.
         */
        private const val DURATION_FADE_IN = 300
        private const val DURATION_FADE_OUT = 700
        private const val DURATION_SLIDE = 300
    }
}
