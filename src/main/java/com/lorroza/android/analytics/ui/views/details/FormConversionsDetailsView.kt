/*
 * Shows a metric selector above a table of forms and passes the user's choices to an injected
 * presenter. Construction inflates the layout, registers the failed, empty and swipe layouts with
 * the base view, and wires the selector and table callbacks. Attaching to a window hands the view
 * to the presenter and starts it. The presenter replies through renderViewModel, which resets the
 * views and then draws either the empty state or the data, while metric picks, help taps and row
 * taps go back to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewConversionsDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.TableView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Form Conversions Details screen view, which contains a metric selector and a table of forms.
 */
@AndroidEntryPoint(BaseDetailsView::class)
class FormConversionsDetailsView : Hilt_FormConversionsDetailsView, BaseView, BaseDataView<ConversionsDetailsViewModel>,
    TableView.Callbacks {
    
    /**
     * Assigned in init, which both constructors call, so it is set before any other member reads
     * it.
     */
    lateinit var binding: ViewConversionsDetailsBinding
    
    @Inject
    lateinit var presenter: FormConversionsDetailsPresenter
    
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
    
    /**
     * Inflating with this as the parent places the layout directly inside this view.
     */
    private fun init(context: Context) {
        binding = ViewConversionsDetailsBinding.inflate(LayoutInflater.from(context), this)
        // Registers the failed-state, empty-state and swipe-refresh layouts with the base view
        // before any render call can arrive.
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        
        binding.toolbar.renderTitle(context.getString(R.string.form_conversions))
        binding.toolbar.setToolbarElevation(resources.getDimension(R.dimen.toolbar_elevation))
        binding.content.metricSelector.setCallbacks { metric ->
            presenter.onMetricSelected(metric)
        }
        binding.content.table.setCallbacks(this)
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered before onView, so the presenter already has a target when it
        // starts delivering data.
        presenter.setView(this)
        presenter.onView()
    }
    
    override fun hideLoadingView() {
        // Clears the refresh indicator after a 300 ms delay instead of at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, 300)
    }
    
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }
    
    override fun renderViewModel(renderable: ConversionsDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        
        // renderData already shows the snackbar for data, so this check covers only the empty
        // branch. For example, a non-empty model with a timestamp shows it once, from renderData,
        // and this condition is false.
        if (renderable.isEmpty && renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }
    
    private fun renderData(renderable: ConversionsDetailsViewModel) {
        detailViewAnimator.showDetails(binding.content.formConversionsDetailsLayout).start()
        binding.content.table.render(renderable.tableViewModel)
        binding.content.metricSelector.render(renderable.metricSelectorViewModel, true)
        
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
}
