/*
 * Shows the POS onboarding welcome screen and passes its two button taps to WelcomeViewModel,
 * which handles routing, preferences and tracking. The fragment sets its slide-in enter transition
 * in onCreate and inflates its layout in onCreateView. It reaches views through the binding only
 * from onViewCreated onward.
 */
package com.lorroza.android.commerce.pos.onboarding.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosWelcomeBinding
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class WelcomeFragment : Hilt_WelcomeFragment() {
    /**
     * FragmentPosWelcomeBinding::bind binds to the root inflated in onCreateView, so the binding
     * is only usable once the view exists, and that layout must stay fragment_pos_welcome.
     */
    private val binding: FragmentPosWelcomeBinding by viewBinding(FragmentPosWelcomeBinding::bind)
    private val viewModel: WelcomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = TransitionInflater.from(requireContext())
        // Set in onCreate so the transition is in place before the fragment is first shown.
        enterTransition = inflater.inflateTransition(R.transition.slide_right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pos_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipPosButton.setOnClickListener {
            viewModel.onSkipWelcomeScreen()
        }

        binding.getStartedButton.setOnClickListener {
            viewModel.getStarted()
        }

        // Runs on every view creation, so the view event is sent again whenever the view is
        // recreated, for example on returning from the back stack.
        viewModel.trackViewWelcome()
    }

    companion object {
        val TAG = "WelcomeFragment"

        fun create(): WelcomeFragment {
            return WelcomeFragment()
        }
    }
}
