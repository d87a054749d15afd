/*
 * A vertical LinearLayout that shows a pull-to-refresh list of sites and sends user actions to an
 * injected presenter. Each constructor inflates the layout and wires the list, the refresh gesture
 * and the back button. Attaching to the window binds and activates the presenter, and detaching
 * deactivates it. The presenter then calls the render methods: loading starts the spinner, an
 * error shows the failure panel and allows pull-to-refresh, and a model hides the panels and
 * passes its sites to the adapter.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.databinding.ViewPushSettingsBinding
import com.lorroza.android.analytics.ui.adapters.push.PushSettingsAdapter
import com.lorroza.android.analytics.ui.extensions.fadeIn
import com.lorroza.android.analytics.ui.extensions.fadeOut
import com.lorroza.android.analytics.ui.mvp.presenter.push.PushSettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class PushSettingsView : Hilt_PushSettingsView, BaseDataView<PushSettingsViewModel>, 
    PushSettingsAdapter.PushSettingsCallbacks {

    @Inject
    lateinit var presenter: PushSettingsPresenter

    lateinit var binding: ViewPushSettingsBinding

    lateinit var adapter: PushSettingsAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        // Inflates the binding with this view as the parent, so the layout's children go straight
        // into this LinearLayout.
        binding = ViewPushSettingsBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.isNestedScrollingEnabled = true
        orientation = VERTICAL

        // The adapter takes this view as its callbacks, so row selections come back through
        // onItemSelected.
        adapter = PushSettingsAdapter(this)
        binding.recyclerView.adapter = adapter

        binding.refresherLayout.setOnRefreshListener { presenter.onRefreshRequested() }
        binding.backButton.setOnClickListener { presenter.onBackClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed over before activate, so the presenter has something to render into
        // when it starts.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun renderError() {
        binding.refresherLayout.isRefreshing = false
        // Turns pull-to-refresh back on so the user can retry after a failure; resetViews turns it
        // off again once a model is rendered.
        binding.refresherLayout.isEnabled = true
        binding.failed.detailFailed.fadeIn()
    }

    override fun renderLoading() {
        binding.refresherLayout.also {
            // Only sets the flag when the spinner is not already running.
            if (it.isRefreshing.not()) {
                it.isRefreshing = true
            }
        }
    }

    /**
     * Runs before every model render, so error and empty panels from an earlier state do not stay
     * on screen.
     */
    private fun resetViews()  {
        hideLoadingView()
        binding.refresherLayout.isEnabled = false
        binding.failed.detailFailed.fadeOut()
        binding.empty.detailEmpty.fadeOut()
    }

    private fun hideLoadingView() {
        binding.refresherLayout.isRefreshing = false
    }

    /**
     * Unlike resetViews, this does not disable pull-to-refresh.
     */
    fun renderEmpty() {
        hideLoadingView()
       binding.empty.detailEmpty.fadeIn()
    }

    override fun renderViewModel(renderable: PushSettingsViewModel) {
        resetViews()
        adapter.render(renderable.sites)
    }

    /**
     * Selections from the adapter go to the presenter unchanged.
     */
    override fun onItemSelected(siteTitle: String, siteIdentifier: String) {
        presenter.onItemSelected(siteTitle, siteIdentifier)
    }
}
