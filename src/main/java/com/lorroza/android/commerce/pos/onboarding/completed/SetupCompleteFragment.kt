/*
 * Shows the screen that ends point-of-sale onboarding. The fragment inflates its layout and asks
 * its view model to record a screen view. It sends start-selling taps to the view model, which
 * handles navigation, and keeps no state of its own.
 */
package com.lorroza.android.commerce.pos.onboarding.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosOnboardingSetupCompleteBinding
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Passing MvvmFragment here makes Hilt generate Hilt_SetupCompleteFragment as a subclass of it, so
 * this class gets MvvmFragment behaviour plus injection.
 */
@AndroidEntryPoint(MvvmFragment::class)
class SetupCompleteFragment : Hilt_SetupCompleteFragment() {

    companion object {
        val TAG = "SetupCompleteFragment"

        fun create(): SetupCompleteFragment = SetupCompleteFragment()
    }

    val viewModel by viewModels<SetupCompleteViewModel>()
    private val binding by viewBinding(FragmentPosOnboardingSetupCompleteBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_pos_onboarding_setup_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so recreating the view, for example on rotation, logs
        // another view event.
        viewModel.trackViewSetupComplete()

        binding.startSellingButton.setOnClickListener { viewModel.onStartSellingSelected() }
    }
}
