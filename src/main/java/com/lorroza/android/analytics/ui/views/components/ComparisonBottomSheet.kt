/*
 * A bottom sheet that, when collapsed, shows the legend of the selected and compared periods and,
 * when expanded, lists the comparisons to choose from. Tapping the legend or the chevron toggles
 * the sheet between expanded and collapsed. Tapping a comparison collapses the sheet and reports
 * the choice through a callbacks object supplied to render. BottomSheetBehavior.from needs the
 * sheet's layout params to carry a behavior, so the behavior is only reached from render, the
 * click handlers and peekHeight, never from init. render also registers, once, the listener that
 * rotates the chevron and forwards state changes and slide offsets.
 */
package com.lorroza.android.analytics.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorroza.android.analytics.databinding.SpinnerDropdownItemBinding
import com.lorroza.android.analytics.databinding.ViewBottomSheetBinding
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparison
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel

/**
 * The sheet under a details chart: collapsed it shows the legend of the selected and the compared
 * period; expanded it lists the comparisons to choose from. It must sit in a CoordinatorLayout
 * with a BottomSheetBehavior.
 */
class ComparisonBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The callbacks are supplied to render; each render call replaces the previous object.
     */
    interface ComparisonBottomSheetCallbacks {
        fun onComparisonSelected(comparison: ComparisonType)
        fun onBottomSheetSlide(slideOffset: Float)
        fun onBottomSheetStateChange(newState: Int)
    }

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this sheet.
     */
    val binding: ViewBottomSheetBinding = ViewBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ComparisonAdapter()
    private var callbacks: ComparisonBottomSheetCallbacks? = null
    /**
     * This flag stops bottomSheetCallback from being registered again on each render. Registering
     * it twice would forward every state change and slide twice.
     */
    private var behaviorCallbackAdded = false

    /**
     * The behavior is looked up from the layout params on each access rather than cached.
     */
    private val behavior: BottomSheetBehavior<ComparisonBottomSheet>
        get() = BottomSheetBehavior.from(this)

    /**
     * The height the collapsed sheet shows.
     */
    var peekHeight: Int
        get() = behavior.peekHeight
        set(value) {
            // peekHeight reads and writes go straight to the behavior, so they need the sheet to
            // already be placed in its CoordinatorLayout.
            behavior.peekHeight = value
        }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The chevron is turned 180° only in the expanded state; collapsed, dragging and
            // settling all reset it to 0°.
            binding.chevron.rotation = if (newState == BottomSheetBehavior.STATE_EXPANDED) 180f else 0f
            // render stores callbacks before it adds this listener, and callbacks is never
            // cleared, so it is set whenever this fires.
            callbacks?.onBottomSheetStateChange(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            callbacks?.onBottomSheetSlide(slideOffset)
        }
    }

    init {
        binding.comparisonRecycler.layoutManager = LinearLayoutManager(context)
        binding.comparisonRecycler.adapter = adapter
        binding.legendContainer.setOnClickListener { toggle() }
        binding.chevron.setOnClickListener { toggle() }
    }

    fun render(comparisonViewModel: ComparisonViewModel, bottomSheetCallbacks: ComparisonBottomSheetCallbacks) {
        callbacks = bottomSheetCallbacks
        if (!behaviorCallbackAdded) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
            behaviorCallbackAdded = true
        }
        binding.selectedPeriodLegend.text = comparisonViewModel.legendSelectedTimePeriod
        val comparisonLegend = comparisonViewModel.legendComparisonTimePeriod
        binding.comparisonPeriodLegend.text = comparisonLegend
        // A null comparison legend hides its text view, so the collapsed sheet shows only the
        // selected period.
        binding.comparisonPeriodLegend.visibility = if (comparisonLegend == null) View.GONE else View.VISIBLE
        // selectedComparison may be null, in which case no row is marked.
        adapter.render(comparisonViewModel.validComparisons, comparisonViewModel.selectedComparison)
    }

    private fun toggle() {
        // Any state other than expanded, such as collapsed, dragging or settling, expands the
        // sheet.
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onComparisonTapped(comparison: ComparisonType) {
        // The sheet collapses itself before the callback runs, so the caller does not have to
        // close it.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        callbacks?.onComparisonSelected(comparison)
    }

    private inner class ComparisonAdapter : RecyclerView.Adapter<ComparisonAdapter.Holder>() {
        /**
         * The list starts empty, so no rows show until render is called.
         */
        private var comparisons: List<ComparisonType> = emptyList()
        private var selected: ComparisonType? = null

        fun render(comparisons: List<ComparisonType>, selected: ComparisonType?) {
            this.comparisons = comparisons
            this.selected = selected
            // The whole list is refreshed because both the items and the marked row can change in
            // one call.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(SpinnerDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comparison = comparisons[position]
            holder.binding.text.setText(getLabelForComparison(comparison))
            holder.binding.selectionIndicator.visibility = if (comparison == selected) View.VISIBLE else View.INVISIBLE
            // The listener captures this row's comparison and is replaced on each bind, so a
            // recycled row reports its current item.
            holder.binding.root.setOnClickListener { onComparisonTapped(comparison) }
        }

        override fun getItemCount() = comparisons.size

        inner class Holder(val binding: SpinnerDropdownItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
