/*
 * Builds a details screen that shows a table and a metric selector, and leaves every data decision
 * to an injected presenter. The view passes itself to the presenter and starts it when it is
 * attached to a window. The presenter then pushes view models into renderViewModel, which shows
 * either the empty state or the filled table and selector. Metric picks and help taps go back to
 * the presenter, and table item taps are ignored.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.databinding.ViewGoogleSearchDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.GoogleSearchDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.bar.TableView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class GoogleSearchDetailsView : Hilt_GoogleSearchDetailsView, BaseView, MetricSelectorView.Callbacks,
        BaseDataView<GoogleSearchDetailsViewModel>, TableView.Callbacks {

    @Inject
    lateinit var presenter: GoogleSearchDetailsPresenter
    @Inject
    lateinit var actionRouter: ActionRouter
    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    lateinit var binding: ViewGoogleSearchDetailsBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Both constructors call this, so inflation and callback wiring happen whichever constructor
     * the layout inflater uses.
     */
    private fun init(context: Context) {
        // The two-argument inflate puts the layout's views directly under this view, so no extra
        // wrapper is created.
        binding = ViewGoogleSearchDetailsBinding.inflate(LayoutInflater.from(context), this)
        // This runs in the constructor, before the presenter is attached in onAttachedToWindow, so
        // these views are set before any render call.
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.content.metricSelector.setCallbacks(this)
        binding.toolbar.renderTitle(context.getString(R.string.google_search_keywords))
        binding.content.table.setCallbacks(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView must come before onView so the presenter has a target when it starts producing
        // results.
        presenter.setView(this)
        presenter.onView()
    }

    override fun hideLoadingView() {
        // The 300 ms delay is posted on the refresh layout itself, so the spinner stays visible
        // briefly even when data arrives at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, 300L)
    }

    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }

    override fun renderViewModel(renderable: GoogleSearchDetailsViewModel) {
        // Called on every render before choosing between the empty and data states.
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
            // The reveal animation is built and started again on each non-empty render.
            viewAnimator.showDetails(binding.content.googleSearchDetails).start()
        }
        // A null timestamp means no snackbar is shown.
        renderable.timestamp?.let {
            showTimestampSnackbar(it)
        }
    }

    private fun renderData(renderable: GoogleSearchDetailsViewModel) {
        binding.content.table.render(renderable.table)
        binding.content.metricSelector.render(renderable.metrics, true)
    }

    override fun onMetricSelected(metric: AggregationMetric) {
        presenter.onMetricSelected(metric)
    }

    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    /**
     * Table taps are not acted on, and both the link and the label are unused.
     */
    override fun onItemSelected(link: String, label: String) {
        // no-op
    }
}
