/*
 * Hosts the analytics overview screen and hands its view binding and itself to the injected
 * presenter. The presenter can call this fragment's public methods to toggle the date picker, show
 * the chosen date and raise snackbars. The toolbar menu is chosen by the presenter's
 * dateInToolbarFlag and inflated before the presenter is bound. The presenter is activated on each
 * resume and deactivated when the view is destroyed. Visibility changes reach it only while a view
 * exists.
 */
package com.lorroza.android.analytics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.FragmentOverviewBinding
import com.lorroza.android.analytics.ui.extensions.snackbar
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.AnalyticsOverviewListPresenter
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.SnackbarRenderable

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
open class AnalyticsOverviewListFragment : Hilt_AnalyticsOverviewListFragment(), BaseView {
    companion object {
        val TAG = "AnalyticsOverviewListFragment"

        fun create() = AnalyticsOverviewListFragment()
    }

    @Inject
    lateinit var presenter: AnalyticsOverviewListPresenter

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable between view creation and
     * view destruction.
     */
    private val binding by viewBinding(FragmentOverviewBinding::bind)
    /**
     * Looked up on every access, so it follows whichever menu was inflated, and it is null when
     * that menu has no date_picker item.
     */
    private val datePickerMenuItem: MenuItem?
        get() = binding.toolbar.menu?.findItem(R.id.date_picker)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuRes = if (presenter.dateInToolbarFlag) {
            R.menu.menu_analytics_overview_date_display
        } else {
            R.menu.menu_analytics_overview
        }
        // The menu is inflated before presenter.bind, so the toolbar already holds its items when
        // the binding is handed over.
        binding.toolbar.inflateMenu(menuRes)
        presenter.bind(binding, this)
    }

    fun showSnackBar(renderable: SnackbarRenderable) {
        binding.frameContainer.snackbar(renderable)
    }

    fun showDatePickerView() {
        binding.datePickView.show()
        // While the picker is open, the menu item is hidden and the close icon serves as
        // navigation. hideDatePickerView reverses both.
        datePickerMenuItem?.isVisible = false
        binding.toolbar.setNavigationIcon(R.drawable.close)
    }

    fun hideDatePickerView() {
        binding.datePickView.hide()
        datePickerMenuItem?.isVisible = true
        binding.toolbar.navigationIcon = null
    }

    fun renderDate(date: String) {
        val textView =
            datePickerMenuItem?.actionView?.findViewById<TextView>(R.id.menu_item_text)
        textView?.text = date
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.deactivate()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the view exists. Such early calls are dropped rather than
        // queued.
        if (view != null) {
            presenter.onVisibleChange(isVisibleToUser)
        }
    }
}
