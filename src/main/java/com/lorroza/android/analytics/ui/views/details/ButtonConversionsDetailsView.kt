/*
 * Shows button conversion details as a table with a metric selector above it. When attached, the
 * view registers with its presenter and asks it for data. Each rendered model either shows the
 * empty state, or plays the details animation and fills the table and selector. Picking a metric,
 * a table row or the help link is passed back to the presenter, which answers with a new model
 * through renderViewModel.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewButtonConversionsDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.ButtonConversionsDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.TableView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class ButtonConversionsDetailsView : BaseView, BaseDataView<ConversionsDetailsViewModel>,
    Hilt_ButtonConversionsDetailsView, TableView.Callbacks {

    @Inject lateinit var presenter: ButtonConversionsDetailsPresenter
    @Inject lateinit var actionRouter: ActionRouter
    @Inject lateinit var detailViewAnimator: DetailsViewAnimator
    lateinit var binding: ViewButtonConversionsDetailsBinding


    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewButtonConversionsDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.toolbar.renderTitle(context.getString(R.string.button_conversions))
        // getDimension returns the elevation in pixels.
        binding.toolbar.setToolbarElevation(this.context.resources.getDimension(R.dimen.toolbar_elevation))

        // The view only forwards the choice; the selector and table change only when
        // renderViewModel is next called.
        binding.content.metricSelector.setCallbacks { selectedMetric ->
            presenter.onMetricSelected(selectedMetric)
        }
        binding.content.table.setCallbacks(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.onView()
    }

    override fun hideLoadingView() {
        // postDelayed queues the clear on the layout 300 milliseconds later, so the spinner stays
        // briefly visible instead of vanishing at once.
        refresherLayout.postDelayed({
            refresherLayout.isRefreshing = false
        }, 300)
    }

    override fun renderViewModel(renderable: ConversionsDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }

        // The timestamp snackbar is shown for empty and non-empty models alike.
        renderable.timestamp?.let {
            showTimestampSnackbar(it)
        }
    }

    private fun renderData(renderable: ConversionsDetailsViewModel) {
        // The animation starts before the table and selector are filled with the new model.
        detailViewAnimator.showDetails(binding.content.formConversionsDetailsLayout).start()
        binding.content.table.render(renderable.tableViewModel)
        binding.content.metricSelector.render(renderable.metricSelectorViewModel, true)
    }

    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }

    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }
}
