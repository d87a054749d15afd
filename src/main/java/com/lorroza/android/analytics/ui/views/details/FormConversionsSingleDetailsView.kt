/*
 * Shows one form's conversion items in a vertical list titled with the form's label. Construction
 * inflates the layout, registers the failed, empty and swipe layouts with the base view, turns off
 * the toolbar date picker and attaches a list adapter. Attaching to a window registers the view
 * with the injected presenter. renderViewModel resets the views, then either draws the empty state
 * or sets the title and passes the items to the adapter, and finally shows the timestamp snackbar.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewFormConversionsSingleDetailsBinding
import com.lorroza.android.analytics.ui.adapters.conversions.ConversionsItemAdapter
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsSingleDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Form Conversions Single Details screen view, it displays a RecyclerView
 * that shows the details of a specific form.
 */
@AndroidEntryPoint(BaseDetailsView::class)
class FormConversionsSingleDetailsView : Hilt_FormConversionsSingleDetailsView, BaseView, BaseDataView<ConversionsSingleDetailsViewModel> {
    
    lateinit var binding: ViewFormConversionsSingleDetailsBinding
    /**
     * Created once in init and reused for every render, so each new model goes through this same
     * adapter's render.
     */
    lateinit var itemAdapter: ConversionsItemAdapter
    
    @Inject
    lateinit var presenter: FormConversionsSingleDetailsPresenter
    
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
        binding = ViewFormConversionsSingleDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        
        binding.toolbar.setToolbarElevation(resources.getDimension(R.dimen.toolbar_elevation))
        binding.toolbar.setDatePickerEnabled(false) // Disable date picker for this view
        binding.content.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.content.recyclerView.isNestedScrollingEnabled = true
        
        // Initialize and set the adapter
        itemAdapter = ConversionsItemAdapter()
        binding.content.recyclerView.adapter = itemAdapter
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view as the presenter's render target each time it is attached to a
        // window.
        presenter.setView(this)
    }
    
    override fun hideLoadingView() {
        // Clears the refresh indicator 300 ms after loading ends instead of at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, 300)
    }
    
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }
    
    override fun renderViewModel(renderable: ConversionsSingleDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        
        // This check does not depend on isEmpty, and renderData does not show the snackbar. A
        // model with a timestamp therefore shows it exactly once, whether it is empty or not.
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }
    
    private fun renderData(renderable: ConversionsSingleDetailsViewModel) {
        // The title comes from the model's label rather than from a string resource in init, so
        // this class sets no title until the first non-empty model arrives.
        binding.toolbar.renderTitle(renderable.label)
        detailViewAnimator.showDetails(binding.content.formConversionsSingleDetailsLayout).start()
        itemAdapter.render(renderable.items)
    }
}
