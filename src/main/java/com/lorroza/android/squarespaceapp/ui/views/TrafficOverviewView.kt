/*
 * A Hilt-injected layout showing three traffic metric cards, a menu, a loading view and an error
 * view. Its view model lives in the host activity's store, so it is shared with the activity and
 * survives this view. On attach, it subscribes to the view model's data, menu-visibility, loading
 * and error streams. On detach, it clears those subscriptions. Menu clicks and refresh calls are
 * forwarded to the view model, while data and error switch between the data group and the error
 * view.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.databinding.ViewTrafficOverviewBinding
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficOverviewRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.Refreshable
import com.lorroza.android.squarespaceapp.viewmodel.TrafficOverviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(ConstraintLayout::class)
class TrafficOverviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_TrafficOverviewView(context, attrs, defStyleAttr, defStyleRes), Refreshable, RxView, RouteConsumer<Router> {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Shared with the hosting activity's view model store
    private val viewModel: TrafficOverviewViewModel by run {
        // The cast runs at construction and fails if the host is not a ComponentActivity; the view
        // model itself is only fetched or created on first access.
        val activity = hostActivity as ComponentActivity
        ViewModelLazy(
            TrafficOverviewViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }
    private val binding = ViewTrafficOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The router is looked up again on every read rather than stored.
     */
    override val router: Router
        get() = getRouteConsumer<Router>().router

    init {
        // The view model's result is returned as whether the menu click was handled.
        binding.trafficOverviewMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.onMenuItemClick(menuItem.itemId)
        }
    }

    override fun onRefresh() = viewModel.onRefresh()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing on attach, paired with clearing on detach, means a view that is detached and
        // attached again subscribes afresh.
        bind(viewModel) {
            register(viewModel.dataObservable) { trafficOverview ->
                renderData(trafficOverview)
            }

            register(viewModel.analyticsMenuVisibilityObservable) { isVisible ->
                binding.trafficOverviewMenu.isVisible = isVisible
            }

            register(viewModel.loadingObservable) { isLoading ->
                renderLoading(isLoading)
            }

            register(viewModel.errorObservable) {
                renderError()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the current subscriptions but leaves the container usable for the next
        // attach.
        compositeDisposable.clear()
    }

    private fun renderData(trafficOverview: TrafficOverviewRenderable) {
        // Data and error views exclude each other; loading is set separately and can show
        // alongside either.
        binding.errorView.isVisible = false
        binding.dataGroup.isVisible = true

        // Cards are filled in order with visitors, visits and pages metrics.
        binding.card1Data.renderData(trafficOverview.visitorsMetrics)
        binding.card2Data.renderData(trafficOverview.visitsMetrics)
        binding.card3Data.renderData(trafficOverview.pagesMetrics)
    }

    private fun renderError() {
        binding.dataGroup.isVisible = false
        binding.errorView.isVisible = true
    }

    private fun renderLoading(isLoading: Boolean) {
        binding.loadingView.isVisible = isLoading
    }
}
