/*
 * Shows account settings as a form. Visibility changes go to the view model. Once the view exists,
 * the view model's back-press and route observables are bound, so back presses fall through to the
 * inherited handling and routes are dispatched through the router.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.viewmodel.AccountSettingsViewModel

class AccountSettingsFragment : AbstractFormFragment(), OnBackPressedDelegate, CanTrackVisibility {

    companion object {
        val TAG: String = AccountSettingsFragment::class.java.simpleName

        fun create(): AccountSettingsFragment = AccountSettingsFragment()
    }

    // Only reported to the view model on an actual change, and only once attached
    override var nowVisible by ExtendedDelegates.distinct(false) { newValue: Boolean, _: Boolean ->
        if (isAdded) {
            viewModel.onVisibleChange(newValue)
        }
    }

    override val viewModel: AccountSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(viewModel) {
            // Each emission runs the inherited onBackPressed rather than this class's own, so the
            // view model decides when a back press proceeds.
            register(backPressObservable) { super.onBackPressed() }
            register(settingsRouteObservable) { route -> route.dispatchWith(router) }
        }.start()
    }
}
