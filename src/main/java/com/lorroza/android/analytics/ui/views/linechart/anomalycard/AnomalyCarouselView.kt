/*
 * Shows anomaly cards in a horizontal, paging RecyclerView linked to the line chart. render pushes
 * new items into the adapter and then asks the snap listener to recheck. Settling on a card
 * reports that card to onCarouselScrollListener, and clicking a card goes to callbacks. Scrubbing
 * the chart scrolls to the card with the matching date. callbacks must be assigned before any card
 * can be clicked.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lorroza.android.analytics.databinding.ViewCarouselBinding
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel

class AnomalyCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    BaseView, AnomalyAdapter.OnItemSelectedListener {

    private val anomalyAdapter = AnomalyAdapter(this)
    /**
     * Inflating with this as the parent attaches the layout straight into this LinearLayout.
     */
    val binding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Because it is lateinit, a card click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: ItemSelectedCallback

    /**
     * This val is assigned inside the init block's apply, and it must be set there before the
     * constructor finishes.
     */
    private val snapOnScrollListener: SnapOnScrollListener
    var onCarouselScrollListener: OnCarouselScrollListener? = null

    init {
        with(binding.carouselRecyclerView) {
            // HORIZONTAL here is LinearLayout's constant, inherited by this view, and it has the
            // same value as the layout manager's.
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            addItemDecoration(AnomalyCardItemDecoration())

            // PagerSnapHelper settles on one card per fling, which gives the snap listener a
            // single position to report.
            PagerSnapHelper().apply {
                // NOTIFY_ON_SCROLL reports as soon as another card becomes the snap view during a
                // drag, not only when scrolling stops.
                snapOnScrollListener = SnapOnScrollListener(
                    this,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
                ) { snapPosition -> onSnapPositionChange(snapPosition) }
                // this@with is the RecyclerView, because a plain this would be the snap helper.
                attachToRecyclerView(this@with)
                addOnScrollListener(snapOnScrollListener)
            }
            adapter = anomalyAdapter
        }
    }

    // Forward the event to the callbacks
    override fun onItemSelected(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        callbacks.onCarouselItemSelected(selectedAnomalyTimestamp, isPositive)
    }

    fun render(anomalyViewModel: AnomalyViewModel) {
        anomalyAdapter.render(anomalyViewModel.items)
        // The adapter must hold the new items first. The listener then clears its remembered
        // position, so the card at an unchanged index is still reported after a refresh.
        snapOnScrollListener.onItemsChanged()
    }

    fun onLineChartItemScrubbed(lineChartItem: LineChartData.LineChartItem?) {
        // A null item, or a date with no anomaly card, leaves the carousel where it is. A
        // timestamp matching the card at index 3 smooth-scrolls to 3.
        anomalyAdapter.getPositionForAnomalyDate(lineChartItem?.timestamp)?.let { index ->
            binding.carouselRecyclerView.smoothScrollToPosition(index)
        }
    }

    private fun onSnapPositionChange(position: Int) {
        // A position of -1, meaning no snap view, yields no item, and so nothing is reported.
        anomalyAdapter.getItemAtPosition(position)?.let { onCarouselScrollListener?.onCurrentCardChanged(it) }
    }

    interface ItemSelectedCallback {
        fun onCarouselItemSelected(selectedAnomalyTimestamp: Long, isPositive: Boolean)
    }

    interface OnCarouselScrollListener {
        fun onCurrentCardChanged(lineChartCardViewModel: LineChartCardViewModel)
    }
}
