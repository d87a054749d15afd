/*
 * Shows traffic overview details as a custom view that inflates its layout once, wires the metric
 * selector, toolbar, chart, carousel and comparison bottom sheet back to itself, and forwards each
 * user action to the injected presenter. On attach it registers with the presenter and calls
 * onView, and the presenter then pushes view models into renderViewModel. That method shows either
 * the empty state or the metrics, chart, granularity spinner and bottom sheet. Bottom sheet slide
 * and state callbacks move, fade and enable the scrim and toggle pull-to-refresh, and spinner
 * subscriptions are kept in the base class's compositeDisposable.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.databinding.ViewTrafficOverviewDetailsBinding
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter
import com.lorroza.android.analytics.ui.extensions.getDimension
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class TrafficOverviewDetailsView : Hilt_TrafficOverviewDetailsView, BaseView, BaseDataView<TrafficOverviewDetailsViewModel>, MetricSelectorView.Callbacks, LineViewParent.InterceptionListener, ComparisonBottomSheet.ComparisonBottomSheetCallbacks, DetailsToolbarView.Callbacks {

    @Inject
    lateinit var presenter: TrafficOverviewDetailsPresenter

    /**
     * Hands the injected presenter to the base class under the generic BaseDataPresenter type.
     */
    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    @Inject
    lateinit var granularityFormatter: GranularityFormatter

    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    @Inject
    lateinit var actionRouter: ActionRouter

    lateinit var binding: ViewTrafficOverviewDetailsBinding

    /**
     * Both constructors run init, so the layout is inflated and the callbacks are wired whichever
     * constructor the framework uses.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated children directly to this view, and the
        // failed, empty and swipe views are then handed to the base class through bind.
        binding = ViewTrafficOverviewDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.content.metricSelector.setCallbacks(this)
        binding.toolbar.renderTitle(context.getString(R.string.traffic_overview))
        binding.toolbar.setCallbacks(this)
        binding.content.chartDetails.learnMoreIcon.setOnClickListener { onTutorialButtonClicked() }
        binding.content.chartDetails.chartWrapper.binding.lineViewParent.setInterceptionListener(this)
        binding.content.chartDetails.chartWrapper.setCallback(::onCarouselItemClicked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView must come before onView so the presenter has a view to render into when it
        // starts loading.
        presenter.setView(this)
        presenter.onView()
    }

    override fun renderViewModel(renderable: TrafficOverviewDetailsViewModel) {
        // Clears the state from the previous render before either branch draws anything.
        super.resetViews()

        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            with(binding) {
                content.metricSelector.render(renderable.metrics, renderable.isHideComparison)
                renderChart(renderable)
                renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
                renderBottomSheet(renderable)
            }
        }

        // Runs after both branches, so an empty result can still show the timestamp snackbar.
        renderable.timestamp?.let { showTimestampSnackbar(it) }
    }

    protected fun onTutorialButtonClicked() {
        actionRouter.throttle { presenter.onHelpLinkSelected() }
    }

    override fun onMetricSelected(metric: AggregationMetric) {
        presenter.onMetricSelected(metric)
    }

    fun setSiteTitle(title: String) {
        binding.toolbar.renderTitle(title)
    }

    private fun renderChart(renderable: TrafficOverviewDetailsViewModel) {
        val chartDetails = binding.content.chartDetails
        // With more than one granularity, tapping the legend title opens the spinner. Otherwise
        // the click listener is removed. getText keeps any styling in the title resource, while
        // getString returns it as a plain string.
        if (renderable.validGranularities.size > 1) {
            chartDetails.legendTitle.setText(context.getText(renderable.chartTitle))
            chartDetails.legendTitle.setOnClickListener { chartDetails.granularitySpinner.performClick() }
        } else {
            chartDetails.legendTitle.setText(context.getString(renderable.chartTitle))
            chartDetails.legendTitle.setOnClickListener(null)
        }
        chartDetails.chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
    }

    private fun renderBottomSheet(renderable: TrafficOverviewDetailsViewModel) {
        val comparisonBottomSheet = binding.content.chartDetails.comparisonBottomSheet
        val scrim = binding.bottomSheetScrim
        val bottomSheetBehavior = BottomSheetBehavior.from(comparisonBottomSheet)
        // The scrim collapses the sheet on tap, but it starts out non-clickable and only becomes
        // clickable once onBottomSheetStateChange reports STATE_EXPANDED.
        scrim.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        scrim.isClickable = false
        comparisonBottomSheet.render(renderable.comparisonViewModel, this)

        val legendContainer = comparisonBottomSheet.binding.legendContainer
        val chartWrapper = binding.content.chartDetails.chartWrapper
        // Deferred until pre-draw so that legendContainer has a measured height. For example, a
        // 120px legend and an 8px unit give a peek height of 120 and a chart bottom margin of 128,
        // which keeps the chart above the peeking sheet before the data container is animated in.
        comparisonBottomSheet.binding.selectedPeriodLegend.onPreDraw {
            comparisonBottomSheet.peekHeight = legendContainer.height

            val bottomMargin = legendContainer.height + context.getDimension(R.dimen.unit)
            val params = binding.content.chartDetails.chartWrapper.layoutParams as LinearLayout.LayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin.toInt())
            chartWrapper.layoutParams = params

            val dataContainer = binding.content.lineChartDetailMetricWrapper
            viewAnimator.showDetails(dataContainer).start()
        }
    }

    private fun renderGranularitySpinner(items: List<Granularity>, selectedGranularity: Granularity) {
        val spinner = binding.content.chartDetails.granularitySpinner
        // Removes the old listener before the adapter and selection are replaced.
        spinner.setOnItemSelectedListener(null)

        // Labels are built in the same order as items, so a spinner position indexes straight back
        // into items in the subscription below.
        val granularities = items.map { context.getString(granularityFormatter.formatGranularityForPicker(it)) }.toList()
        val selectedItemPosition = items.indexOf(selectedGranularity)
        val adapter = CheckedAdapter(context, R.layout.spinner_dropdown_layout, granularities)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        adapter.setSelectedPosition(selectedItemPosition)
        spinner.setAdapter(adapter)
        spinner.setSelection(selectedItemPosition, true)
        // skipInitialValue drops the emission for the selection already set, so rendering does not
        // report a granularity change back to the presenter. Each render adds one more
        // subscription to compositeDisposable.
        RxAdapterView.itemSelections(spinner)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onGranularitySelected(items[it]) }
                .addToComposite(compositeDisposable)
    }

    override fun allowRefresh(allow: Boolean) {
        refresherLayout.setEnabled(allow)
    }

    override fun onComparisonSelected(comparison: ComparisonType) {
        presenter.onComparisonSelected(comparison)
    }

    override fun onBottomSheetSlide(slideOffset: Float) {
        val comparisonBottomSheet = binding.content.chartDetails.comparisonBottomSheet
        // Moves the scrim up by the peek height when collapsed and by the full sheet height when
        // expanded. For example, with a height of 600, a peek height of 100 and an offset of 0.5,
        // the result is -(500 × 0.5) - 100 = -350.
        val translation = -((comparisonBottomSheet.height - comparisonBottomSheet.peekHeight) * slideOffset) - comparisonBottomSheet.peekHeight
        // Alpha follows the slide offset, so the scrim is invisible when the sheet is collapsed at
        // offset 0 and opaque when it is fully expanded.
        binding.bottomSheetScrim.alpha = slideOffset
        binding.bottomSheetScrim.translationY = translation
    }

    /**
     * Disables refreshing and makes the scrim clickable while the bottom sheet is expanded.
     */
    override fun onBottomSheetStateChange(newState: Int) {
        refresherLayout.setEnabled(newState != BottomSheetBehavior.STATE_EXPANDED)
        binding.bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Registered in init as the chart wrapper's callback, and passes the anomaly timestamp and its
     * sign to the presenter unchanged.
     */
    private fun onCarouselItemClicked(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        presenter.onCarouselItemClicked(selectedAnomalyTimestamp, isPositive)
    }
}
