/*
 * Shows the user's sites as a pull-to-refresh list, with separate empty and error panels, and lets
 * an injected presenter decide which of these to show. Attaching to the window hands this view to
 * the presenter and activates it, and detaching deactivates it. The presenter then calls the
 * render methods. Each render method hides the other states before it shows its own, so only one
 * of loading, list, empty or error is meant to be visible at a time. Item taps, back presses and
 * log-out confirmation are all passed on to the presenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.adapters.SiteListAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.sitelist.SitesListPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.util.createLogOutAlert
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView
import com.lorroza.android.squarespaceapi.model.Site

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class SitesListView : Hilt_SitesListView, BaseDataView<SiteListViewModel>, SiteListAdapter.OnItemClickListener {
    /**
     * Read only inside callbacks and lifecycle methods. The refresh lambda set up in init touches
     * it only when the user pulls.
     */
    @Inject lateinit var presenter: SitesListPresenter
    /**
     * Built with this view as its listener, so row taps arrive at onItemClicked.
     */
    private val sitesListAdapter = SiteListAdapter(this)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }


    private fun init(context: Context) {
        inflate(context, R.layout.view_site_list_view, this)
        findViewById<SwipeRefreshLayout>(R.id.refresherLayout).setOnRefreshListener { presenter.refresh() }
        // Starts the spinner at construction, so the view shows loading before the presenter has
        // rendered anything.
        findViewById<SwipeRefreshLayout>(R.id.refresherLayout).isRefreshing = true
        initRecyclerView(context)
    }

    /**
     * Sets the flag on both this presenter and the toolbar so the two stay in agreement.
     */
    fun clearStack(clearStack: Boolean) {
        presenter.clearStack = clearStack
        findViewById<SitesToolbarView>(R.id.toolbar).clearStack = clearStack
    }

    private fun initRecyclerView(context: Context) {
        findViewById<RecyclerView>(R.id.sitesRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.sitesRecyclerView).adapter = sitesListAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered first so the presenter has a target by the time activation runs.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun renderLoading() {
        hideEmptyView()
        hideErrorView()
        // Sets the spinner on only if it is not already spinning.
        val isLoading = findViewById<SwipeRefreshLayout>(R.id.refresherLayout).isRefreshing
        if (!isLoading) findViewById<SwipeRefreshLayout>(R.id.refresherLayout).isRefreshing = true
    }

    /**
     * A missing permission is shown with the same empty panel as an empty site list.
     */
    fun renderNoPermission() {
        hideLoadingView()
        hideErrorView()
        renderEmpty()
    }

    override fun renderViewModel(renderable: SiteListViewModel) {
        resetViews()
        // resetViews has just hidden the empty panel, so it reappears only for an empty model.
        if (renderable.isEmpty()) {
            renderEmpty()
        }
        // Always replaced, so an empty model also clears rows left from an earlier render.
        sitesListAdapter.data = renderable.sites
    }

    override fun renderError() {
        hideLoadingView()
        hideEmptyView()
        // Made visible before the fade-in because hideErrorView leaves it GONE.
        findViewById<FrameLayout>(R.id.detail_failed).visibility = VISIBLE
        findViewById<FrameLayout>(R.id.detail_failed).animate()
                .alpha(1F)
                .setDuration(ANIM_DURATION)
                .start()
    }

    private fun resetViews() {
        hideLoadingView()
        hideErrorView()
        hideEmptyView()
    }

    private fun hideErrorView() {
        // Fades out over ANIM_DURATION and only then sets GONE, so the panel keeps its space until
        // the fade ends.
        findViewById<FrameLayout>(R.id.detail_failed).animate()
                .alpha(0F)
                .setDuration(ANIM_DURATION)
                .withEndAction { findViewById<FrameLayout>(R.id.detail_failed).visibility = GONE }
                .start()
    }

    private fun hideLoadingView() {
        findViewById<SwipeRefreshLayout>(R.id.refresherLayout).isRefreshing = false
    }

    fun setEmptyViewValues(displayName: String?, email: String?) {
        // Fills the no_sites string with the display name and email shown in the empty panel.
        findViewById<TextView>(R.id.emptyText).text = resources.getString(R.string.no_sites, displayName, email)
    }

    fun renderEmpty() {
        // Cancels any running view Animation before the fade-in starts.
        findViewById<FrameLayout>(R.id.emptyView).animation?.cancel()
        findViewById<FrameLayout>(R.id.emptyView).visibility = VISIBLE
        findViewById<FrameLayout>(R.id.emptyView).animate()
                .alpha(1F)
                .setDuration(ANIM_DURATION)
                .start()
    }

    private fun hideEmptyView() {
        findViewById<FrameLayout>(R.id.emptyView).animate()
                .alpha(0F)
                .setDuration(ANIM_DURATION)
                .withEndAction { findViewById<FrameLayout>(R.id.emptyView).visibility = GONE }
                .start()
    }

    fun showLogOutDialog() {
        // presenter.logOut is handed to the alert as its callback rather than called here.
        context.createLogOutAlert { presenter.logOut() }.show()
    }

    fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun onItemClicked(site: Site) {
        presenter.onItemSelected(site)
    }

    companion object {
        /**
         * Every fade in this view, in or out, takes 200 ms.
         */
        private const val ANIM_DURATION = 200L
    }
}
