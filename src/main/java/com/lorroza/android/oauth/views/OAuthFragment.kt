/*
 * Hosts an OAuth login screen whose WebView, custom tabs and progress overlay are driven entirely
 * by OAuthViewModel. onAttach injects dependencies, onViewCreated reads two flags from the
 * arguments, then configureViewModel subscribes a handler to each view-model observable before
 * starting the view model with those flags. Progress changes cross-fade between the progress
 * container and the WebView, with any running fades cancelled first. Back presses walk the WebView
 * history before falling through to the host.
 */
package com.lorroza.android.oauth.views

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.mvvm.FragmentViewModelDelegate
import com.lorroza.android.oauth.Injector
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.viewmodels.OAuthAlert
import com.lorroza.android.oauth.viewmodels.OAuthViewModel
import com.lorroza.android.tracker.operational.OpEventLogger

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.fragment_oauth.*

class OAuthFragment : BaseDiRxFragment(), SupportsBackNavigation {

    @Inject
    internal lateinit var opEventLogger: OpEventLogger

    @Inject
    internal lateinit var customTabActivityHelper: CustomTabActivityHelper

    // These delegates throw IllegalStateException if read before onViewCreated assigns them.
    private var isSignUpEnabled: Boolean by Delegates.notNull()
    private var shouldLandOnSignUp: Boolean by Delegates.notNull()

    private val viewModel: OAuthViewModel by FragmentViewModelDelegate(this, OAuthViewModel::class, true)

    // Injection runs before super.onAttach so the lateinit fields are set before any later
    // callback reads them.
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_oauth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean with a default never yields null, so this throws only when the fragment has
        // no arguments bundle, e.g. when not built via newInstance.
        isSignUpEnabled = arguments?.getBoolean(KEY_IS_SIGNUP_ENABLED, false)
                ?: throw IllegalArgumentException("Unable to find value associated with $KEY_IS_SIGNUP_ENABLED")
        shouldLandOnSignUp = arguments?.getBoolean(KEY_LAND_ON_SIGNUP, false)
                ?: throw IllegalArgumentException("Unable to find value associated with $KEY_LAND_ON_SIGNUP")
        configureViewModel()
    }

    // Every handler is registered before start is called, so values the view model emits while
    // starting already have a subscriber.
    private fun configureViewModel() {

        register(viewModel.webviewClientObservable) { client ->
            oAuthWebview.webViewClient = client
        }

        register(viewModel.chromeClientObservable) { client ->
            oAuthWebview.webChromeClient = client
        }

        register(viewModel.loadCustomTabObservable) { uri ->
            openCustomTabWithUri(uri)
        }

        register(viewModel.backNavigationObservable) {
            oAuthWebview.goBack()
        }

        register(viewModel.loadWebviewObservable) { url ->
            oAuthWebview.loadUrl(url)

        }

        // Repeated values are dropped: true, true, false gives one show and one hide, so a second
        // true does not reset the views again.
        val observable = viewModel.showProgressObservable.distinctUntilChanged()
        register(observable) { shouldShow ->
            toggleProgress(shouldShow)
        }

        register(viewModel.showAlertObservable) { alert ->
            reportErrorAndShowRetryAlert(alert)
        }

        register(viewModel.cleanUpObservable) {
            cleanUpContainers()
        }

        viewModel.start(isSignUpEnabled, shouldLandOnSignUp)
    }

    private fun openCustomTabWithUri(uri: Uri) {
        // With no attached activity the tab is silently not opened.
        activity?.let { activity: FragmentActivity ->
            customTabActivityHelper.loadUri(activity, uri, true)
        }
    }

    private fun cleanUpContainers() {

        // The custom tab unbind is skipped when the fragment has no activity.
        oAuthWebview.cleanUp()

        // unbind from service
        activity?.let { customTabActivityHelper.unbindCustomTabsService(it) }
    }

    // The dialog cannot be dismissed by back or outside taps; only OK reports the acknowledgement
    // to the view model.
    private fun reportErrorAndShowRetryAlert(oAuthAlert: OAuthAlert) {

        activity?.let { activity ->
            AlertDialog.Builder(activity)
                    .setMessage(getString(oAuthAlert.messageResource))
                    .setPositiveButton("OK") { _, _ ->
                        viewModel.onTerminalDialogAcknowledged()
                    }
                    .setCancelable(false)
                    .create()
                    .show()
        }
    }

    private fun toggleProgress(shouldShow: Boolean) {
        if (shouldShow) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    // Switches instantly, without animation, so the WebView is hidden at once.
    private fun showProgress() {
        cancelAnimations()

        // reset initial state
        oAuthProgressContainer.visibility = View.VISIBLE
        oAuthProgressContainer.alpha = ALPHA_OPAQUE
        oAuthWebview.visibility = View.GONE
        oAuthWebview.alpha = ALPHA_TRANSPARENT
    }

    // Both fades wait 1000 ms and run 600 ms, so the cross-fade finishes 1.6 s after this call.
    private fun hideProgress() {
        cancelAnimations()
        animateHideProgress()
        animateShowWebview()
    }

    // The start action runs after the delay, so the WebView stays GONE from showProgress for the
    // first second, then fades from 0 to 1.
    private fun animateShowWebview() {
        oAuthWebview.animate()
                .withStartAction {
                    // ensure that state is reset
                    oAuthWebview.alpha = ALPHA_TRANSPARENT
                    oAuthWebview.visibility = View.VISIBLE
                }
                .alpha(ALPHA_OPAQUE)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION_IN_MS)
                .setStartDelay(ANIM_START_DELAY_ONE_SEC_IN_MS)
                .start()
    }

    // The container is made GONE only after its fade reaches transparent.
    private fun animateHideProgress() {
        oAuthProgressContainer.animate()
                .withStartAction {
                    // ensure that state is reset
                    oAuthProgressContainer.visibility = View.VISIBLE
                }
                .alpha(ALPHA_TRANSPARENT)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION_IN_MS)
                .withEndAction {
                    oAuthProgressContainer.visibility = View.GONE
                }
                .setStartDelay(ANIM_START_DELAY_ONE_SEC_IN_MS)
                .start()
    }

    // Cancelling before super stops delayed fades from touching views being torn down.
    override fun onDestroyView() {

        // ensure animations are cancelled
        cancelAnimations()
        super.onDestroyView()
    }

    // Each toggle cancels first so a new show or hide does not overlap a fade still pending or
    // running.
    private fun cancelAnimations() {
        // ensure animations are cancelled
        oAuthProgressContainer.animate().cancel()
        oAuthWebview.animate().cancel()
    }

    // True consumes the press when the WebView has history; false lets the caller handle it.
    override fun handleBackPress(): Boolean {
        return if (oAuthWebview.canGoBack()) {
            oAuthWebview.goBack()
            return true
        } else {
            false
        }
    }

    companion object {
        val TAG = "OAuthFragment"
        private const val KEY_IS_SIGNUP_ENABLED = "isSignUpEnabled"
        private const val KEY_LAND_ON_SIGNUP = "landOnSignUp"
        private const val DURATION_IN_MS = 600L
        private const val ALPHA_OPAQUE = 1.0F
        private const val ALPHA_TRANSPARENT = 0.0F
        /**
         * Delay before either fade starts.
         */
        private const val ANIM_START_DELAY_ONE_SEC_IN_MS = 1000L

        /**
         * The only shown way to set both argument keys that onViewCreated requires.
         */
        fun newInstance(shouldEnableSignUp: Boolean, shouldLandOnSignUp: Boolean) = OAuthFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_IS_SIGNUP_ENABLED, shouldEnableSignUp)
                putBoolean(KEY_LAND_ON_SIGNUP, shouldLandOnSignUp)
            }
        }
    }
}
