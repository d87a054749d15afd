/*
 * Shows traffic-source details in a view that inflates its own layout and hooks the toolbar,
 * table, metric selector and pull-to-refresh up to an injected presenter. Attaching to the window
 * registers the view with the presenter and then calls onView. The presenter later pushes view
 * models into renderViewModel, which sets the toolbar elevation, then draws either the empty state
 * or the data, and finally shows a timestamp snackbar if one is set. The callback overrides pass
 * help, back and table-row events on to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewTrafficSourcesDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficSourcesDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class TrafficSourcesDetailsView : Hilt_TrafficSourcesDetailsView, BaseView,
    BaseDataView<TrafficSourcesDetailsViewModel>, TableToolbarView.Callbacks,
    TableView.Callbacks {

    /**
     * Set in init by both constructors, so it is ready before any other method reads it.
     */
    lateinit var binding: ViewTrafficSourcesDetailsBinding

    @Inject
    lateinit var presenter: TrafficSourcesDetailsPresenter

    @Inject
    lateinit var actionRouter: ActionRouter

    @Inject
    lateinit var detailViewAnimator: DetailsViewAnimator

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).also {
            // Passing this as parent attaches the inflated layout directly under this view.
            binding = ViewTrafficSourcesDetailsBinding.inflate(it, this)
        }
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.toolbar.renderTitle(context.getString(R.string.traffic_sources))
        binding.toolbar.setCallbacks(this)
        binding.content.table.setCallbacks(this)
        // The lambda reads presenter only when a metric is picked, not while init runs.
        binding.content.metricSelector.setCallbacks { metric ->
            presenter.onMetricSelected(metric)
        }
        refresherLayout.setOnRefreshListener {
            presenter.onRefreshRequested()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView comes before onView so the presenter has a view to render into when it starts.
        presenter.setView(this)
        presenter.onView()
    }

    override fun hideLoadingView() {
        // The refresh spinner stays on for 300 ms more before it is cleared.
        refresherLayout.postDelayed({
            refresherLayout.isRefreshing = false
        }, 300)
    }

    override fun renderViewModel(renderable: TrafficSourcesDetailsViewModel) {
        // Called before the branch below, so the empty and data paths both start from reset views.
        super.resetViews()
        renderToolbar(renderable)
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        renderable.timestamp?.let { showTimestampSnackbar(it) }
    }

    private fun renderToolbar(renderable: TrafficSourcesDetailsViewModel) {
        // Only a non-empty model with the metric selector shown gets 0 elevation. Empty models and
        // data without the selector both use toolbar_elevation.
        val elevation: Float = if (renderable.isEmpty) {
            resources.getDimension(R.dimen.toolbar_elevation)
        } else {
            if (renderable.showMetricSelector) {
                0f
            } else {
                resources.getDimension(R.dimen.toolbar_elevation)
            }
        }

        binding.toolbar.setToolbarElevation(elevation)
    }

    /**
     * Dims the content to 0.5 alpha over 300 ms and shows loading while new data is fetched.
     */
    fun renderTransition() {
        binding.content.trafficSourcesDetailsLayout.animate().apply {
            alpha(0.5f)
            setDuration(300)
            start()
        }
        renderLoading()
    }

    private fun renderData(renderable: TrafficSourcesDetailsViewModel) {
        with(binding.content) {
            with(trafficSourcesDetailsLayout) {
                detailViewAnimator.showDetails(this)
                    .start()
            }
            table.render(renderable.table)

            // With the flag off the selector is set to GONE, so it takes no layout space.
            if (renderable.showMetricSelector) {
                metricSelector.visibility = View.VISIBLE
                metricSelector.render(renderable.metrics, true)
            } else {
                metricSelector.visibility = View.GONE
            }
        }

        binding.toolbar.apply {
            setDatePickerEnabled(renderable.showDatePickerButton)
            renderTitle(renderable.toolbarTitle)
        }
    }

    // TableToolbarView.Callbacks
    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    // TableView.Callbacks
    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }

    // TableToolbarView.Callbacks
    override fun onBackClicked() {
        presenter.onBackClicked()
    }

    /**
     * Hands the typed presenter to the BaseDataView contract.
     */
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> = presenter
}
