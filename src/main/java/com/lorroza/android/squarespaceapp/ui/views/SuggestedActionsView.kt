/*
 * Shows a horizontally scrolling list of suggested actions, backed by a SuggestedActionsViewModel
 * scoped to the host activity. On attach, the view subscribes to the view model's data, error and
 * loading streams through the RxView bind helper. On detach it clears those subscriptions, so each
 * attach starts fresh. Data swaps the error view for the list and hands the items to the adapter,
 * an error does the reverse, and the loading flag toggles a separate view. Refresh requests go
 * straight to the view model.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.databinding.ViewSuggestedActionsBinding
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.ui.adapters.SuggestedActionsAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.Refreshable
import com.lorroza.android.squarespaceapp.viewmodel.SuggestedActionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(RelativeLayout::class)
class SuggestedActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_SuggestedActionsView(context, attrs, defStyleAttr, defStyleRes), Refreshable, RxView,
    RouteConsumer<Router> {

    // View model shared with the hosting activity
    private val viewModel: SuggestedActionsViewModel by (hostActivity as ComponentActivity).let { activity ->
        ViewModelLazy(
            SuggestedActionsViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }

    /**
     * One adapter lives for the whole life of the view; renderData replaces its contents instead
     * of creating a new adapter.
     */
    private val adapter = SuggestedActionsAdapter()
    override val compositeDisposable = CompositeDisposable()

    /**
     * The router is looked up on every access instead of being cached, so it follows whatever
     * route consumer getRouteConsumer finds at that moment.
     */
    override val router: Router
        get() = getRouteConsumer<Router>().router

    /**
     * Inflating with attachToParent set to true adds the layout as a child of this view. The
     * binding must be declared before the init block, because Kotlin runs property initializers
     * and init blocks in declaration order and initRecycler reads binding.
     */
    private val binding = ViewSuggestedActionsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initRecycler(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The viewModel delegate is lazy, so the view model is first fetched from the activity's
        // store here or in onRefresh. The activity cast throws if the host is not a
        // ComponentActivity.
        bind(viewModel) {
            register(dataObservable) { renderData(it) }
            register(errorObservable) { renderError() }
            register(loadingObservable) {
                // Loading visibility is set apart from the list and error views, so it can change
                // while either of them is showing.
                binding.loadingView.visibility = if (it) VISIBLE else GONE
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling clear() rather than dispose() keeps the container usable, so the next
        // onAttachedToWindow can register new subscriptions.
        compositeDisposable.clear()
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun initRecycler(context: Context) {
        // The final false means the items are not laid out in reverse order.
        binding.suggestedActionsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.suggestedActionsRecycler.adapter = adapter
    }

    internal fun renderData(suggestedActions: List<SuggestedActionRenderable>) {
        binding.errorView.visibility = GONE
        binding.suggestedActionsRecycler.visibility = VISIBLE
        adapter.setData(suggestedActions)
    }

    /**
     * The adapter keeps its previous items, which show again on the next renderData.
     */
    internal fun renderError() {
        binding.suggestedActionsRecycler.visibility = GONE
        binding.errorView.visibility = VISIBLE
    }
}
