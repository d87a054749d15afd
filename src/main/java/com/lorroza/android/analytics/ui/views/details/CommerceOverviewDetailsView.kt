/*
 * Shows the sales overview details screen and passes the user's choices to an injected presenter.
 * On attach it registers itself with the presenter and calls onView. The presenter then delivers a
 * CommerceOverviewDetailsViewModel to renderViewModel. That model either shows the empty state or
 * fills the metric selector, the chart, the granularity spinner and the comparison bottom sheet,
 * with a timestamp snackbar shown in both cases. Metric, granularity, comparison and help events
 * go back to the presenter. Bottom-sheet callbacks move and fade the scrim and switch
 * pull-to-refresh on or off.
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
import com.lorroza.android.analytics.databinding.ViewCommerceOverviewDetailsBinding
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter
import com.lorroza.android.analytics.ui.extensions.getDimension
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class CommerceOverviewDetailsView : Hilt_CommerceOverviewDetailsView, BaseDataView<CommerceOverviewDetailsViewModel>, BaseView,
        MetricSelectorView.Callbacks, LineViewParent.InterceptionListener,
        ComparisonBottomSheet.ComparisonBottomSheetCallbacks {

    @Inject
    lateinit var presenter: CommerceOverviewDetailsPresenter

    @Inject
    lateinit var actionRouter: ActionRouter

    @Inject
    lateinit var granularityFormatter: GranularityFormatter

    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    /**
     * Set only in init, so every constructor must call init before any render method touches it.
     */
    lateinit var binding: ViewCommerceOverviewDetailsBinding

    /**
     * Gives BaseDataView the details presenter as its data presenter.
     */
    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The two-argument inflate attaches the layout's views directly to this view as parent.
        binding = ViewCommerceOverviewDetailsBinding.inflate(LayoutInflater.from(context), this)
        // Hands the failed, empty and swipe-refresh views to the base class, whose resetViews and
        // renderEmpty work on them.
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.content.metricSelector.setCallbacks(this)
        binding.toolbar.renderTitle(context.getString(R.string.sales_overview))
        binding.content.chartDetails.learnMoreIcon.setOnClickListener {
            onTutorialButtonClicked()
        }

        binding.content.chartDetails.chartWrapper.binding.lineViewParent
                .setInterceptionListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView must come before onView so the presenter has a view to render into when it
        // starts loading.
        presenter.setView(this)
        presenter.onView()
    }

    override fun renderViewModel(renderable: CommerceOverviewDetailsViewModel) {
        // Clears whatever empty or failed state an earlier render left before drawing the new one.
        super.resetViews()
        when {
            // The empty case leaves the selector, chart, spinner and sheet as they were.
            renderable.isEmpty -> renderEmpty()
            else -> {
                binding.content.metricSelector.render(renderable.metrics, renderable.isHideComparison)
                renderChart(renderable)
                renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
                renderBottomSheet(renderable)
            }
        }

        // The snackbar appears whether or not the model is empty.
        renderable.timestamp?.let { showTimestampSnackbar(it) }
    }

    protected fun onTutorialButtonClicked() {
        // Goes through actionRouter.throttle instead of calling the presenter directly.
        actionRouter.throttle(Runnable {
            presenter.onHelpLinkSelected()
        })
    }

    override fun onMetricSelected(metric: AggregationMetric) = presenter.onMetricSelected(metric)

    private fun renderChart(renderable: CommerceOverviewDetailsViewModel) {
        with(binding.content.chartDetails) {
            when {
                // Only with two or more granularities does tapping the title open the spinner.
                // Otherwise the listener is cleared, so a listener left from an earlier render
                // cannot open a one-item picker.
                renderable.validGranularities.size > 1 -> {
                    legendTitle.text = context.getText(renderable.chartTitle)
                    legendTitle.setOnClickListener {
                        granularitySpinner.performClick()
                    }
                }

                else -> {
                    legendTitle.text = context.getString(renderable.chartTitle)
                    legendTitle.setOnClickListener(null)
                }
            }
            chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
        }
    }

    private fun renderBottomSheet(renderable: CommerceOverviewDetailsViewModel) {
        val chartDetails = binding.content.chartDetails
        with(chartDetails) {
            val bottomSheetBehavior = BottomSheetBehavior.from(comparisonBottomSheet)
            // The scrim starts unclickable. onBottomSheetStateChange makes it clickable only while
            // the sheet is expanded, so a tap collapses it.
            binding.bottomSheetScrim.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
            binding.bottomSheetScrim.isClickable = false
            comparisonBottomSheet.render(renderable.comparisonViewModel, this@CommerceOverviewDetailsView)
            binding.content.chartDetails.comparisonBottomSheet.run {
                // Once the legend is measured, size the sheet's peek and leave room for it below the chart
                binding.selectedPeriodLegend.onPreDraw {
                    // Peek height matches the legend. The chart's bottom margin is the legend
                    // height plus R.dimen.unit: a 120px legend and an 8px unit give a 128px
                    // margin, so the collapsed sheet does not cover the chart. The detail wrapper
                    // then fades in.
                    chartDetails.comparisonBottomSheet.peekHeight = binding.legendContainer.height
                    val comparisonLayoutParams = (chartDetails.chartWrapper.layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(leftMargin, topMargin, rightMargin, (binding.legendContainer.height + this@CommerceOverviewDetailsView.context.getDimension(R.dimen.unit)).toInt())
                    }
                    chartDetails.chartWrapper.layoutParams = comparisonLayoutParams
                    viewAnimator.showDetails(this@CommerceOverviewDetailsView.binding.content.lineChartDetailMetricWrapper).start()
                }
            }
        }
    }

    private fun renderGranularitySpinner(items: List<Granularity>, selectedGranularity: Granularity) {
        val spinner = binding.content.chartDetails.granularitySpinner
        // Clears the old listener before the adapter and selection change below.
        spinner.onItemSelectedListener = null
        val displayItems = items.map { context.getString(granularityFormatter.formatGranularityForPicker(it)) }
        // indexOf gives -1 if the selected granularity is not among the valid ones.
        val selectedPos = items.indexOf(selectedGranularity)
        val adapter = CheckedAdapter(context, R.layout.spinner_dropdown_layout, displayItems)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        adapter.setSelectedPosition(selectedPos)
        spinner.adapter = adapter
        spinner.setSelection(selectedPos, true)
        // skipInitialValue drops the current selection emitted on subscribe, so the programmatic
        // setSelection does not go back to the presenter. Every render adds one more subscription
        // to compositeDisposable.
        val disposable = RxAdapterView.itemSelections(spinner)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The position indexes items, which share their order with displayItems.
                    presenter.onGranularitySelected(items[it])
                }
        disposable.addToComposite(compositeDisposable)
    }

    override fun allowRefresh(allow: Boolean) {
        refresherLayout.isEnabled = allow
    }

    override fun onComparisonSelected(comparison: ComparisonType) {
        presenter.onComparisonSelected(comparison)
    }

    override fun onBottomSheetSlide(slideOffset: Float) {
        with(binding.content.chartDetails) {
            with(comparisonBottomSheet) {
                // Move the scrim up with the sheet and fade it in as the sheet expands
                val formula = -((height - peekHeight) * slideOffset) - peekHeight
                this@CommerceOverviewDetailsView.binding.bottomSheetScrim.alpha = slideOffset
                this@CommerceOverviewDetailsView.binding.bottomSheetScrim.translationY = formula
            }
        }
    }

    override fun onBottomSheetStateChange(newState: Int) {
        // Pull-to-refresh is off only while the sheet is fully expanded.
        refresherLayout.isEnabled = newState != BottomSheetBehavior.STATE_EXPANDED
        binding.bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
    }
}
