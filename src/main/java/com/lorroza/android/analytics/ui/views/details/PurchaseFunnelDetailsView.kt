/*
 * Builds the purchase funnel details screen and hands user actions to an injected presenter. The
 * constructors inflate the layout and wire the help icon and filter container, and both clicks go
 * through actionRouter.throttle before reaching the presenter. The presenter is attached and
 * started in onAttachedToWindow. Each view model it pushes either shows the empty state or fills
 * the funnel and filter label and then animates the wrapper in.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewPurchaseFunnelDetailsBinding
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.PurchaseFunnelDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class PurchaseFunnelDetailsView : Hilt_PurchaseFunnelDetailsView, BaseView,
        BaseDataView<PurchaseFunnelDetailsViewModel> {

    @Inject
    internal lateinit var presenter: PurchaseFunnelDetailsPresenter
    @Inject
    internal lateinit var actionRouter: ActionRouter
    @Inject
    internal lateinit var viewAnimator: DetailsViewAnimator

    lateinit var binding: ViewPurchaseFunnelDetailsBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewPurchaseFunnelDetailsBinding.inflate(LayoutInflater.from(context), this)
        // This is set in the constructor, ahead of the presenter being attached, so these views
        // exist before the first render.
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        binding.toolbar.renderTitle(context.getString(R.string.purchase_funnel))
        binding.content.learnMoreIcon.setOnClickListener { onTutorialButtonClicked() }
        binding.content.funnelViewFilterContainer.setOnClickListener { onFilterClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView comes first so the presenter's onView has a view to render into.
        presenter.setView(this)
        presenter.onView()
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> {
        return presenter
    }

    override fun renderViewModel(renderable: PurchaseFunnelDetailsViewModel) {
        // Runs on every render, before the empty or data branch is chosen.
        super.resetViews()
        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            binding.content.funnelView.renderViewModel(renderable.funnelDetailViewModel, 250)
            // The non-empty branch requires funnelDetailViewModel to be non-null, and the !!
            // throws if it is null here.
            binding.content.funnelViewFilterText.text = renderable.funnelDetailViewModel!!.filteredByProduct
            viewAnimator.showDetails(binding.content.purchaseFunnelDetailsWrapper).start()
        }
        // A null timestamp skips the snackbar.
        renderable.timestamp?.let {
            showTimestampSnackbar(it)
        }
    }

    /**
     * The presenter call is wrapped in the router's throttle rather than run directly from the
     * click.
     */
    protected fun onTutorialButtonClicked() {
        actionRouter.throttle { presenter.onHelpLinkSelected() }
    }

    protected fun onFilterClicked() {
        actionRouter.throttle { presenter.onFilterClicked() }
    }
}
