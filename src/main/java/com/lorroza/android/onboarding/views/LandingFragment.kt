/*
 * Shows the onboarding landing screen for the WelcomeExperience passed in its arguments, drawing
 * two buttons, a footer and a debug button from LandingRenderable values that LandingViewModel
 * emits. onViewCreated reads the experience, registers on three view-model streams and only then
 * calls start with it. Clicks are routed back to the view model through callbacks carried on the
 * renderables. The debug menu helper is built only after the view model emits impersonation
 * callbacks; until then debug clicks, activity results and cleanup leave it alone.
 */
package com.lorroza.android.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.internaltools.DebugMenuHelper
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.mvvm.FragmentViewModelDelegate
import com.lorroza.android.onboarding.Injector
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.WelcomeExperience
import com.lorroza.android.onboarding.viewmodels.LandingViewModel
import com.lorroza.android.onboarding.views.base.BaseOnboardingFragment
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import kotlinx.android.synthetic.main.onboarding_fragment_landing.*
import javax.inject.Inject

/**
 * Landing screen of onboarding. Shows two welcome buttons, a footer text and a debug button.
 */
class LandingFragment : BaseOnboardingFragment(), SupportsBackNavigation {

    @Inject lateinit var clientDepot: ClientDepot

    @Inject lateinit var opEventLogger: OpEventLogger

    private val landingViewModel: LandingViewModel by FragmentViewModelDelegate(this, LandingViewModel::class, true)

    private var debugMenuHelper: DebugMenuHelper? = null

    private lateinit var welcomeExperience: WelcomeExperience

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so clientDepot and opEventLogger are already
        // populated when the base class's attach work runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.onboarding_fragment_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast sends a missing argument to the elvis branch, so a fragment not
        // created through newInstance fails fast with IllegalArgumentException instead of leaving
        // welcomeExperience uninitialized.
        welcomeExperience = arguments?.getSerializable(KEY_EXTRA_WELCOME_EXPERIENCE) as WelcomeExperience?
            ?: throw IllegalArgumentException("Unable to find value associated with $KEY_EXTRA_WELCOME_EXPERIENCE")

        register(landingViewModel.landingRenderableObservable) { renderable ->
            render(renderable)
        }

        register(landingViewModel.debugMenuClickObservable) {
            // Before debugOptionsInitializeObservable has fired, debugMenuHelper is still null and
            // a debug click does nothing.
            debugMenuHelper?.handleDebugClick()
        }

        register(landingViewModel.debugOptionsInitializeObservable) {
            impersonationCallbacks ->
            initializeDebugMenu(impersonationCallbacks)
        }

        landingViewModel.start(welcomeExperience)
    }

    private fun render(renderable: LandingRenderable) {
        welcomeButtonOne.isVisible = renderable.buttonOneRenderable.isVisible
        // When text is null the button keeps the text it already shows. Listeners are replaced on
        // every render, so clicks always reach the latest renderable's callback; onButtonClicked
        // is lateinit and must be assigned before the renderable is emitted, or the click throws.
        renderable.buttonOneRenderable.text?.let { welcomeButtonOne.text = getString(it) }
        welcomeButtonOne.setOnClickListener { renderable.buttonOneRenderable.onButtonClicked() }

        welcomeButtonTwo.isVisible = renderable.buttonTwoRenderable.isVisible
        renderable.buttonTwoRenderable.text?.let { welcomeButtonTwo.text = getString(it) }
        welcomeButtonTwo.setOnClickListener { renderable.buttonTwoRenderable.onButtonClicked() }

        val footerText = welcomeViewFooterText
        // Only the footer's visibility is driven by the renderable; its text comes from the
        // layout.
        footerText.isVisible = renderable.footerTextRenderable.isVisible

        welcomeViewDebugButton.setOnClickListener { renderable.onDebugButtonClicked() }
    }

    private fun initializeDebugMenu(impersonationCallbacks: ImpersonationHelper.ImpersonationCallbacks) {
        // With no activity attached the helper is not created, and debug clicks stay no-ops until
        // the callbacks arrive again.
        activity?.let {
            debugMenuHelper = DebugMenuHelper(
                it, clientDepot, impersonationCallbacks, opEventLogger
            )
        }
    }

    override fun onDestroy() {
        debugMenuHelper?.cleanup()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes the helper claims are forwarded to it, and for those data is asserted
        // non-null, so a null intent there throws; all other results go to the base
        // implementation.
        if (debugMenuHelper?.canHandleActivityResult(requestCode) == true) {
            debugMenuHelper?.onActivityResult(
                requestCode, resultCode, data!!
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun handleBackPress(): Boolean {
        // We shouldn't do anything when back button is pressed on the LandingFragment.
        return false
    }

    companion object {

        val TAG: String = LandingFragment::class.java.simpleName

        private const val KEY_EXTRA_WELCOME_EXPERIENCE = "welcomeExperience"

        /**
         * Puts the experience into the arguments bundle that onViewCreated reads back under the
         * same key.
         */
        internal fun newInstance(welcomeExperience: WelcomeExperience): LandingFragment {
            return LandingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_EXTRA_WELCOME_EXPERIENCE, welcomeExperience)
                }
            }
        }
    }
}
