/*
 * Shows the onboarding screen where a location is picked from a list. onViewCreated wires the
 * toolbar, the Next button and the RecyclerView to ChooseLocationViewModel, registers for its
 * progress-indicator and list streams, and then calls start. List emissions go straight into
 * LocationListAdapter, and progress values are written into the toolbar's menu action view.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosOnboardingChooseLocationBinding
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ChooseLocationFragment as a subclass of MvvmFragment, so this class gets
 * injection and still extends MvvmFragment.
 */
@AndroidEntryPoint(MvvmFragment::class)
internal class ChooseLocationFragment : Hilt_ChooseLocationFragment() {

    companion object {
        val TAG: String = "ChooseLocationFragment"

        fun create(): ChooseLocationFragment {
            return ChooseLocationFragment()
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * the fragment itself.
     */
    val viewModel: ChooseLocationViewModel by viewModels()

    // View Binding
    private val binding: FragmentPosOnboardingChooseLocationBinding by viewBinding(
        FragmentPosOnboardingChooseLocationBinding::bind
    )

    // Adapters
    private val locationListAdapter = LocationListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_pos_onboarding_choose_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the toolbar
        binding.toolbar.apply {
            // The menu must be inflated before the progress indicator is registered, because
            // rendering looks up R.id.progress_indicator in it.
            inflateMenu(R.menu.progress_indicator)
            setNavigationOnClickListener { viewModel.onCancelPressed() }
        }

        // Next button click
        binding.chooseLocationNextButton.setOnClickListener { viewModel.onNextStepSelected() }

        // Choose location list
        binding.recyclerView.adapter = locationListAdapter

        // Bind view model
        viewModel.apply {
            // Both streams are BehaviorSubjects, which replay their latest value to each new
            // subscriber.
            register(onboardingProgressIndicatorObservable) { renderOnboardingProgressIndicator(it) }
            register(dataObservable) { locationListAdapter.setItems(it) }
        }

        // Do the work!
        viewModel.start()
    }

    /**
     * For example, a currentStep value of 2 and a stepCount of 4 are passed as the two format
     * arguments, in that order.
     */
    private fun renderOnboardingProgressIndicator(onboardingProgressIndicator: OnboardingProgressIndicator) {
        // Update the text view only, not the whole menu item.
        val text: String =
            getResources().getString(
                R.string.pos_onboarding_progress_indicator_text,
                onboardingProgressIndicator.currentStep.value,
                onboardingProgressIndicator.stepCount
            )

        // If the item has no action view, or the view lacks progressIndicatorItemView, the ?.
        // calls skip the update.
        binding.toolbar.menu.findItem(R.id.progress_indicator).actionView?.apply {
            findViewById<TextView>(R.id.progressIndicatorItemView)?.text = text
        }
    }
}
