/*
 * Shows a refreshable list of content items for an event collection, driven by an injected
 * EventListViewModel. The init block inflates the layout and wires the RecyclerView, header
 * decoration and pull-to-refresh to the view model. It then registers a render callback for each
 * view model observable through routeConsumer. Callers start loading with setEvent, and detaching
 * clears the view model.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.squarespaceapp.databinding.ViewEventListBinding
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.extensions.routeConsumer
import com.lorroza.android.squarespaceapp.ui.adapters.ContentItemListAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.EmptyRenderable
import com.lorroza.android.squarespaceapp.viewmodel.EventListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class EventListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_EventListView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Hilt's generated base constructor injects this before the init block below reads it.
     */
    @Inject
    lateinit var viewModel: EventListViewModel

    private val eventListAdapter: ContentItemListAdapter = ContentItemListAdapter()
    private val binding: ViewEventListBinding

    init {
        binding = ViewEventListBinding.inflate(LayoutInflater.from(context), this, true).apply {
            eventList.layoutManager = LinearLayoutManager(context)
            eventList.adapter = eventListAdapter

            // Passes the view model's functions rather than their results, so the decoration
            // consults current view model state each time it calls them.
            val decoration = HeaderTextItemDecoration(
                viewModel::shouldShowHeader,
                viewModel::getHeaderStringRes
            )
            eventList.addItemDecoration(decoration)

            swipeLayout.setOnRefreshListener {
                viewModel.onRefresh()
            }
        }

        with(routeConsumer) {
            bind(viewModel) {
                // Empty, list, loading, failure and alert states arrive on separate streams, so
                // each callback toggles only its own views.
                register(emptyObservable) { renderable -> renderEmpty(renderable) }
                register(dataObservable) { data -> eventListAdapter.submitList(data) }
                register(dataVisibleObservable) { isVisible ->
                    binding.eventList.isVisible = isVisible
                }
                register(loadingVisibleObservable) { isVisible -> renderLoading(isVisible) }
                register(failedVisibleObservable) { isVisible ->
                    binding.failedView.genericError.isVisible = isVisible
                }
                register(alertObservable) { alert ->
                    context.renderAlert(alert)
                }
            }
        }
    }

    fun setEvent(eventCollectionId: String, filter: Filter) {
        // Nothing loads until this is called; the id and filter go straight to the view model.
        viewModel.start(eventCollectionId, filter)
    }

    override fun onDetachedFromWindow() {
        // Calls onCleared on detach, so the view model's work ends when this view leaves the
        // window.
        viewModel.onCleared()
        super.onDetachedFromWindow()
    }

    private fun renderLoading(isLoading: Boolean) {
        with(binding) {
            // One flag drives both the swipe spinner and the loading view, so a finished load also
            // stops a pull-to-refresh the user began.
            swipeLayout.isRefreshing = isLoading
            loadingView.isVisible = isLoading
        }
    }

    private fun renderEmpty(emptyRenderable: EmptyRenderable) {
        binding.emptyDescriptionView.setText(emptyRenderable.description)
        binding.emptyView.isVisible = emptyRenderable.isVisible
    }
}
