/*
 * Shows site settings as a form fragment whose view model is started once the view exists and is
 * told when the fragment's visibility changes.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.viewmodel.SiteSettingsViewModel

class SiteSettingsFragment : AbstractFormFragment(), OnBackPressedDelegate, CanTrackVisibility {

    // Forwards visibility changes to the view model once the fragment is attached
    override var nowVisible: Boolean by ExtendedDelegates.distinct(false) { visible, _ ->
        if (isAdded) {
            // Only the new value is passed on. Changes made while the fragment is not added are
            // dropped here and are not replayed later.
            viewModel.onVisibleChange(visible)
        }
    }

    override val viewModel: SiteSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view starts the view model again.
        viewModel.start()
    }

    companion object {
        val TAG: String = SiteSettingsFragment::class.java.simpleName

        fun create() = SiteSettingsFragment()
    }
}
