/*
 * Shows a refreshable list of products and passes user actions to an injected presenter.
 * Construction inflates the layout and gives the RecyclerView a linear layout, a divider and an
 * adapter. It also connects pull-to-refresh to the presenter. On attach the view registers itself
 * with the presenter, subscribes to the toolbar's search text so each change becomes a filter
 * request, and then calls onView; detach disposes that subscription. Rendered view models reset
 * the state views and go to the adapter. Adapter selections reach the presenter inside the
 * router's throttle block.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.adapters.ProductsAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.ProductsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.details.BaseDetailsView
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class ProductsView : Hilt_ProductsView, BaseDataView<ProductsViewModel>, ProductsAdapter.Callbacks {

    /**
     * Both constructors run init, so the layout and adapter exist whichever constructor is used.
     */
    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    @Inject
    lateinit var presenter: ProductsPresenter

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    @Inject
    lateinit var actionRouter: ActionRouter

    private lateinit var productsAdapter: ProductsAdapter

    /**
     * Starts as an empty disposable, so a detach with no live subscription can still call dispose.
     */
    private var searchDisposable: Disposable = Disposables.empty()

    private fun init(context: Context) {
        inflate(context, R.layout.view_products, this)
        ButterKnife.bind(this, this)
        findViewById<RecyclerView>(R.id.productsListRecyclerView).layoutManager =
            LinearLayoutManager(context)
        // The adapter gets this view as its Callbacks, so product taps come back through
        // onProductSelected and onAllSelected.
        productsAdapter = ProductsAdapter(this)
        findViewById<RecyclerView>(R.id.productsListRecyclerView)
            .adapter = productsAdapter

        findViewById<RecyclerView>(R.id.productsListRecyclerView)
            .addItemDecoration(
                DividerItemDecoration(
                    getContext(),
                    DividerItemDecoration.VERTICAL
                )
            )

        (findViewById<View>(R.id.swipe_layout) as SwipeRefreshLayout).setOnRefreshListener { presenter.requestRefresh() }

        bind(findViewById(R.id.failed), findViewById(R.id.empty), findViewById(R.id.swipe_layout))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view with the presenter before the search subscription and the onView
        // call that follow.
        presenter.setView(this)
        // RxBinding's text-change stream emits the field's current text on subscribe, so a filter
        // request with the existing query follows each attach, then one for every edit.
        searchDisposable = findViewById<ProductsToolbarView>(R.id.toolbar).searchObservable
            .subscribe { query ->
                filterProducts(query)
            }
        presenter.onView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops filter requests while off-window; the next attach makes a fresh subscription.
        searchDisposable.dispose()
    }

    override fun renderViewModel(renderable: ProductsViewModel) {
        // Resets the state views before the adapter receives the new model.
        resetViews()

        productsAdapter.setProductsViewModel(renderable)
    }

    override fun onProductSelected(productId: String, productName: String) {
        // The presenter call runs inside actionRouter.throttle rather than directly.
        actionRouter.throttle {
            presenter.onProductSelected(
                productId, productName
            )
        }
    }

    override fun onAllSelected() {
        actionRouter.throttle {
            presenter.onAllSelected()
        }
    }

    private fun filterProducts(query: String) {
        presenter.filterProducts(query)
    }
}
