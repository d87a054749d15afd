/*
 * Shows a table of locations under a toolbar that offers a title, a back action and a date picker,
 * and forwards user actions to an injected presenter. Construction inflates the layout, registers
 * the failed, empty and swipe layouts with the base view, and wires the toolbar, the table and
 * pull-to-refresh to the presenter. Attaching to a window registers the view and starts the
 * presenter. renderViewModel draws either the empty state or the table, and renderTransition dims
 * the current table while the next load runs.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewGeographyOverviewDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.GeographyOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Geography Overview Details screen view, it contains a toolbar title and a table of locations.
 */
@AndroidEntryPoint(BaseDetailsView::class)
class GeographyOverviewDetailsView : Hilt_GeographyOverviewDetailsView, BaseView, BaseDataView<GeographyOverviewDetailsViewModel>, TableToolbarView.Callbacks, TableView.Callbacks {
    
    lateinit var binding: ViewGeographyOverviewDetailsBinding
    
    @Inject
    lateinit var presenter: GeographyOverviewDetailsPresenter
    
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
        binding = ViewGeographyOverviewDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        
        // This is a starting title; renderData replaces it with the model's toolbarTitle.
        binding.toolbar.renderTitle(context.getString(R.string.geography_overview))
        binding.toolbar.setToolbarElevation(resources.getDimension(R.dimen.toolbar_elevation))
        // Both the toolbar and the table call back into this view, and each callback only forwards
        // to the presenter.
        binding.toolbar.setCallbacks(this)
        binding.content.table.setCallbacks(this)
        // A pull-to-refresh asks the presenter to reload; this view does not fetch data itself.
        refresherLayout.setOnRefreshListener { presenter.onRefreshRequested() }
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.onView()
    }
    
    override fun hideLoadingView() {
        // Clears the refresh indicator after a 300 ms delay.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, 300)
    }
    
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }
    
    override fun renderViewModel(renderable: GeographyOverviewDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        
        // renderData shows the snackbar for non-empty models, so this branch covers only the empty
        // case and a timestamp is shown once either way.
        if (renderable.isEmpty && renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }
    
    /**
     * Fades out the details layout and shows the loading state.
     */
    fun renderTransition() {
        // Fades the table to half opacity over 300 ms while renderLoading shows progress. Nothing
        // in this method brings the alpha back to full.
        binding.content.geographyDetailsLayout.animate().alpha(0.5f).setDuration(300L).start()
        renderLoading()
    }
    
    private fun renderData(renderable: GeographyOverviewDetailsViewModel) {
        detailViewAnimator.showDetails(binding.content.geographyDetailsLayout).start()
        binding.content.table.render(renderable.tableViewModel)
        // Each model decides whether the date picker is enabled, so a later model can turn it on
        // or off again.
        binding.toolbar.setDatePickerEnabled(renderable.datePickerEnabled)
        binding.toolbar.renderTitle(renderable.toolbarTitle)
        
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }
    
    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }
    
    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }
    
    override fun onBackClicked() {
        presenter.onBackClicked()
    }
}
