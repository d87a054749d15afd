/*
 * A FrameLayout holding a pull-to-refresh list of overview cards, backed by an injected presenter.
 * The presenter is given this view and activated when the view is attached to a window, and
 * deactivated when it is detached. render, renderError and showCacheMessage each stop the refresh
 * spinner before showing their result. Drag reordering is detected by an ItemTouchHelper on the
 * adapter. The adapter calls back into this view to pause pull-to-refresh during a drag and to
 * pass the new order, without the RMA card, to the presenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.databinding.ViewOverviewListBinding
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.ui.adapters.OverviewAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewListPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.OverviewListViewModel
import com.lorroza.android.analytics.ui.supplementary.OverviewTouchHelperCallback
import com.lorroza.android.mvvm.BaseView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The list of overview cards on the analytics tab, in the order the presenter gives. Cards are
 * reordered by long-press drag; the rate-my-app card is put first while the store says to show
 * it, and is never part of the saved order.
 */
@AndroidEntryPoint(FrameLayout::class)
class OverviewListView : Hilt_OverviewListView, BaseView, OverviewAdapter.OnMoveChangeListener {

    @Inject lateinit var presenter: OverviewListPresenter
    @Inject lateinit var generalDataStore: GeneralDataStore

    lateinit var binding: ViewOverviewListBinding
    /**
     * The adapter takes this view as its OnMoveChangeListener, so drag events come back to the
     * three overrides at the bottom of the class.
     */
    private val adapter = OverviewAdapter(this)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with this view as the parent attaches the layout as a child of this
        // FrameLayout.
        binding = ViewOverviewListBinding.inflate(LayoutInflater.from(context), this)
        binding.overviewRecycler.layoutManager = LinearLayoutManager(context)
        binding.overviewRecycler.adapter = adapter
        // The touch helper callback wraps the same adapter the recycler shows, so the drags it
        // detects move that adapter's items.
        ItemTouchHelper(OverviewTouchHelperCallback(adapter)).attachToRecyclerView(binding.overviewRecycler)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView comes before activate, so the presenter already holds its view when it starts.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.refresher.isRefreshing = refreshing
    }

    fun render(viewModel: OverviewListViewModel) {
        setRefreshing(false)
        binding.errorView.visibility = GONE
        // Any RMA entry from the view model is dropped first, so the card appears at most once and
        // only at the top. For example, [A, RMA, B] becomes [RMA, A, B] when shouldShowRma is
        // true, and [A, B] when it is false.
        val items = viewModel.overviewTypes.filter { it != OverviewType.RMA }.toMutableList()
        if (generalDataStore.shouldShowRma) {
            items.add(0, OverviewType.RMA)
        }
        adapter.setItems(items)
    }

    fun renderError() {
        setRefreshing(false)
        binding.errorView.visibility = VISIBLE
    }

    /**
     * The cards show settings from the cache because the refresh failed.
     */
    fun showCacheMessage() {
        setRefreshing(false)
        Snackbar.make(this, R.string.refresh_error, Snackbar.LENGTH_LONG).show()
    }

    override fun onItemMoveStarted() {
        // Disabling the refresher while a card is dragged keeps a vertical drag from also being
        // taken as a pull-to-refresh.
        binding.refresher.isEnabled = false
    }

    override fun onItemMoveEnded() {
        binding.refresher.isEnabled = true
    }

    override fun onOrderChanged(target: OverviewType, oldPosition: Int, newPosition: Int, items: List<OverviewType>) {
        // Only the list is filtered. oldPosition and newPosition are passed on as they are,
        // counted in the adapter's list, which may hold RMA at index 0.
        presenter.onOrderChanged(target, oldPosition, newPosition, items.filter { it != OverviewType.RMA })
    }
}
