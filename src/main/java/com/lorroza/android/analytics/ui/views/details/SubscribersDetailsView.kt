/*
 * Shows subscriber details for the injected presenter. Once attached to a window, the view
 * registers itself with the presenter and asks it for data. The presenter then calls
 * renderViewModel, which shows either the empty state or the chart, granularity spinner and
 * comparison bottom sheet, followed by a timestamp snackbar when one is present. User choices of
 * granularity, comparison and the help icon go back to the presenter. Bottom sheet slide and state
 * callbacks move a scrim and switch pull-to-refresh on or off.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewSubscribersDetailsBinding
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter
import com.lorroza.android.analytics.ui.extensions.getDimension
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import com.lorroza.android.commons.util.Logger

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class SubscribersDetailsView : Hilt_SubscribersDetailsView, BaseView, BaseDataView<SubscribersDetailsViewModel>, LineViewParent.InterceptionListener, ComparisonBottomSheet.ComparisonBottomSheetCallbacks {

    companion object {
        private val LOG = Logger(SubscribersDetailsView::class.java)
    }

    @Inject
    lateinit var presenter: SubscribersDetailsPresenter

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter
    @Inject
    lateinit var actionRouter: ActionRouter
    @Inject
    lateinit var granularityFormatter: GranularityFormatter
    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    lateinit var binding: ViewSubscribersDetailsBinding

    /**
     * Both constructors call init, so the binding exists whichever constructor creates the view.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the parent adds the inflated layout as children of this view.
        binding = ViewSubscribersDetailsBinding.inflate(LayoutInflater.from(context), this)

        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.toolbar.renderTitle(context.getString(R.string.subscribers))
        binding.content.learnMoreIcon.setOnClickListener { onTutorialButtonClicked() }

        binding.content.chartWrapper.binding.lineViewParent.setInterceptionListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView runs before onView so the presenter has a view to render into when it responds.
        presenter.setView(this)
        presenter.onView()
    }

    override fun renderViewModel(renderable: SubscribersDetailsViewModel) {
        super.resetViews()

        // An empty model skips the chart, spinner and sheet, but the timestamp snackbar below is
        // still shown in both cases.
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderChart(renderable)
            renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
            renderBottomSheet(renderable)
        }

        renderable.timestamp?.let { showTimestampSnackbar(it) }
    }

    override fun allowRefresh(allow: Boolean) {
        refresherLayout.isEnabled = allow
    }

    override fun onComparisonSelected(comparison: ComparisonType) {
        presenter.onComparisonSelected(comparison)
    }

    override fun onBottomSheetSlide(slideOffset: Float) {
        with(binding.content.comparisonBottomSheet) {
            // With height 400, peek 100: offset 0 gives -100 and offset 1 gives -300 - 100 = -400,
            // so the scrim rises from peek height to full sheet height while its alpha follows the
            // 0..1 offset.
            val yTranslation = -1f * (this.height - peekHeight) * slideOffset - peekHeight

            this@SubscribersDetailsView.binding.bottomSheetScrim.alpha = slideOffset
            this@SubscribersDetailsView.binding.bottomSheetScrim.translationY = yTranslation
        }
    }

    override fun onBottomSheetStateChange(newState: Int) {
        // Only while the sheet is fully expanded is refresh disabled and the scrim clickable, so a
        // tap on it can collapse the sheet.
        refresherLayout.isEnabled = newState != BottomSheetBehavior.STATE_EXPANDED
        binding.bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
    }

    protected fun onTutorialButtonClicked() {
        actionRouter.throttle { presenter.onHelpLinkSelected() }
    }

    private fun renderChart(renderable: SubscribersDetailsViewModel) {
        with(binding.content) {
            // With more than one granularity, tapping the title opens the spinner. getText keeps
            // any styled spans of the title resource, whereas the single-granularity branch uses a
            // plain string and removes the click listener.
            if (renderable.validGranularities.size > 1) {
                legendTitle.text = context.getText(renderable.chartTitle)

                legendTitle.setOnClickListener {
                    granularitySpinner.performClick()
                }
            } else {
                legendTitle.text = context.getString(renderable.chartTitle)
                legendTitle.setOnClickListener(null)
            }

            chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
        }
    }

    private fun renderBottomSheet(renderable: SubscribersDetailsViewModel) {
        val bottomSheet = binding.content.comparisonBottomSheet
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // A tap on the scrim collapses the sheet. It stays unclickable until
        // onBottomSheetStateChange reports the expanded state.
        binding.bottomSheetScrim.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.bottomSheetScrim.isClickable = false

        // Passing this as callbacks routes comparison selection, slide and state events to the
        // methods above.
        bottomSheet.render(renderable.comparisonViewModel, bottomSheetCallbacks = this)

        val chartWrapper = binding.content.chartWrapper

        val legend = bottomSheet.binding.selectedPeriodLegend

        // Once the legend is measured, size the sheet's peek and keep the chart clear of it
        legend.onPreDraw {
            // Peek height equals the legend container height. With a container of 120 px and a
            // unit dimension of 8 px, the chart's bottom margin becomes 128 px, so the collapsed
            // sheet never covers it.
            bottomSheet.peekHeight = bottomSheet.binding.legendContainer.height
            val margin = (bottomSheet.binding.legendContainer.height + context.getDimension(R.dimen.unit)).toInt()
            val params = chartWrapper.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    margin
            )
            chartWrapper.layoutParams = params

            // The details wrapper is animated in only after the sheet and margin sizes are set.
            viewAnimator
                    .showDetails(binding.lineChartDetailsWrapper)
                    .start()
        }
    }

    private fun renderGranularitySpinner(items: List<Granularity>, selectedGranularity: Granularity) {
        val granularitySpinner = binding.content.granularitySpinner
        // Clearing the old listener keeps the previous subscription from seeing the programmatic
        // selection made below.
        granularitySpinner.onItemSelectedListener = null

        // Labels are built in the same order as items, so a spinner position indexes items
        // directly.
        val formatted = items.map { context.getString(granularityFormatter.formatGranularityForPicker(it)) }
        val selectedPosition = items.indexOf(selectedGranularity)
        val formattedAdapter = CheckedAdapter(context, R.layout.spinner_dropdown_layout, formatted)

        formattedAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        formattedAdapter.setSelectedPosition(selectedPosition)

        granularitySpinner.adapter = formattedAdapter
        // Selecting the current granularity before subscribing keeps the spinner in step with the
        // model.
        granularitySpinner.setSelection(selectedPosition, true)

        // skipInitialValue drops the selection emitted at subscription time, so only user changes
        // reach the presenter. The disposable joins compositeDisposable so it is released with the
        // view's other subscriptions.
        RxAdapterView.itemSelections(granularitySpinner)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenter.onGranularitySelected(items[it])
                }, {
                    // Errors are logged and not passed on, which ends this subscription.
                    LOG.error("Error in RxAdapterView disposable", it)
                })
                .addToComposite(compositeDisposable)
    }
}
