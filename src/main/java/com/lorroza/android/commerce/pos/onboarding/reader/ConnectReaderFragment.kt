/*
 * Hosts the connect-reader onboarding screen. It wires the toolbar navigation and the next button
 * to the activity-scoped ConnectReaderViewModel and reacts to its two streams. A
 * progress-indicator value is rendered into a toolbar menu item, and a reader-settings event
 * launches the Reader SDK settings activity. Each resume is forwarded to the view model, which
 * uses it to notice the return from that activity.
 */
package com.lorroza.android.commerce.pos.onboarding.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosOnboardingConnectReaderBinding
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.lifecycle.viewBinding
import com.squareup.sdk.reader.ReaderSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class ConnectReaderFragment : Hilt_ConnectReaderFragment() {
    private val binding: FragmentPosOnboardingConnectReaderBinding by viewBinding(FragmentPosOnboardingConnectReaderBinding::bind)
    /**
     * Scoped to the host activity, so the flag set by onNextStepSelected lives in an instance the
     * activity keeps, and onResume reports to that same instance.
     */
    val viewModel: ConnectReaderViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_pos_onboarding_connect_reader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // The menu is inflated before the observers are registered, so the progress item
            // already exists when an indicator is rendered.
            inflateMenu(R.menu.progress_indicator)
            setNavigationOnClickListener {
                viewModel.onCancelPressed()
            }
        }
        binding.connectReaderNextButton.setOnClickListener { viewModel.onNextStepSelected() }

        viewModel.apply {
            register(onboardingProgressIndicatorObservable) {
                renderOnboardingProgressIndicator(it)
            }
            register(startReaderSettingsObservable) {
                // Opening this activity pauses the fragment, and the onResume that follows is what
                // moves the flow on.
                ReaderSdk.readerManager().startReaderSettingsActivity(requireContext())
            }
            start()
        }

        viewModel.trackViewConnectReader()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    private fun renderOnboardingProgressIndicator(onboardingProgressIndicator: OnboardingProgressIndicator) {
        val progressText = resources.getString(
            R.string.pos_onboarding_progress_indicator_text,
            onboardingProgressIndicator.currentStep.value,
            onboardingProgressIndicator.stepCount
        )
        (binding.toolbar.menu.findItem(R.id.progress_indicator).actionView).apply {
            // The safe calls leave the text unchanged when the menu item has no action view or
            // that view lacks the text field.
            this?.findViewById<TextView>(R.id.progressIndicatorItemView)?.text = progressText
        }
    }

    companion object {
        val TAG = "ConnectReaderFragment"

        fun create() = ConnectReaderFragment()
    }
}
