/*
 * Hosts a web view in which the user picks a template, with a view model supplying what to load
 * and when to show progress or errors. onViewCreated reads the URL path from a string resource,
 * wires the view model's load, progress and error streams to the UI, and then starts the view
 * model with that path. A load request installs the request's clients and script bridge on the web
 * view before loading its URL. Hiding progress cross-fades the overlay out and the web view in,
 * and running fades are cancelled on each progress change and when the view is destroyed.
 */
package com.lorroza.android.sitecreation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.mvvm.FragmentViewModelDelegate
import com.lorroza.android.sitecreation.Injector
import com.lorroza.android.sitecreation.R
import com.lorroza.android.sitecreation.view.base.BaseDiRxFragment
import com.lorroza.android.sitecreation.viewmodel.TemplateLoadRequest
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel

/**
 * The fragment managing the template selection. This fragment shows a web app
 * that lets the user pick a template for a new site.
 *
 */
class TemplateSelectionFragment : BaseDiRxFragment(), SupportsBackNavigation {

    /**
     * Read from a string resource in onViewCreated, then handed to the view model's start.
     */
    private lateinit var siteSelectionPath: String

    private val viewModel by FragmentViewModelDelegate(this, TemplateSelectionViewModel::class, true)

    companion object {

        // Shared by both fades. Each fade waits 1000 ms and then runs 600 ms, so a hide issued at
        // time 0 ends at 1600 ms.
        private const val ALPHA_OPAQUE = 1f
        private const val ALPHA_TRANSPARENT = 0f
        private const val DURATION_IN_MS = 600L
        private const val ANIM_START_DELAY_ONE_SEC_IN_MS = 1000L

        val TAG: String = "TemplateSelectionFragment"
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_template_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        siteSelectionPath = getString(R.string.lib_site_creation_template_url_path_and_params)

        // Every load request reconfigures and reloads the same web view.
        register(viewModel.loadContentObservable) { configureAndLoadWebview(it) }
        // distinctUntilChanged drops repeated values, so an identical second value cannot cancel
        // and restart the fades, which would push them back by another full delay.
        register(viewModel.showProgressObservable.distinctUntilChanged(), this::toggleProgress)
        register(viewModel.errorObservable) { reportErrorAndShowRetryAlert() }

        viewModel.start(siteSelectionPath)
    }

    private fun reportErrorAndShowRetryAlert() {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(getString(R.string.lib_site_creation_template_selection_error_message))
                .setPositiveButton(getString(R.string.lib_site_creation_retry)) { _, _ -> viewModel.onRetry() }
                .setNegativeButton(getString(R.string.lib_site_creation_cancel)) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { viewModel.onCancelled() }
                .setCancelable(true)
                .create()
                .show()
        }
    }

    private fun toggleProgress(shouldShow: Boolean) {
        if (shouldShow) showProgress() else hideProgress()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureAndLoadWebview(templateLoadRequest: TemplateLoadRequest) {
        with(requireView().findViewById<WebView>(R.id.siteCreationWebview)) {
            webViewClient = templateLoadRequest.webViewClient
            webChromeClient = templateLoadRequest.chromeClient
            // The bridge object is exposed to page scripts under this name, so the web app must
            // call it by the same name.
            addJavascriptInterface(templateLoadRequest.jsBridge, "squarespaceMobileApp")

            // JavaScript and DOM storage are switched on before loadUrl, so the first page load
            // already runs with them.
            with (settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            loadUrl(templateLoadRequest.url)
        }
    }

    private fun showProgress() {
        // Cancelling first stops a pending fade-out whose end action would otherwise set the
        // overlay back to GONE after it has been shown again.
        cancelAnimations()
        requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).alpha = ALPHA_OPAQUE
    }

    private fun hideProgress() {
        // Both fades use the same delay and duration, so the overlay and the web view cross-fade
        // over the same 600 ms.
        cancelAnimations()
        fadeOutProgressContainer()
        fadeInWebviewContainer()
    }

    private fun fadeInWebviewContainer() {
        requireView().findViewById<WebView>(R.id.siteCreationWebview).animate()
                .withStartAction {
                    // The web view becomes transparent only when the fade actually starts, after
                    // the delay, so it always fades in from 0 whatever its earlier alpha was.
                    requireView().findViewById<WebView>(R.id.siteCreationWebview).alpha = ALPHA_TRANSPARENT
                }
                .alpha(ALPHA_OPAQUE)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION_IN_MS)
                .setStartDelay(ANIM_START_DELAY_ONE_SEC_IN_MS)
                .start()
    }

    private fun fadeOutProgressContainer() {
        requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).animate()
                .withStartAction {
                    // The overlay stays visible while its alpha drops so the fade can be seen. The
                    // end action then removes it from layout.
                    requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).visibility = View.VISIBLE
                }
                .alpha(ALPHA_TRANSPARENT)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION_IN_MS)
                .withEndAction {
                    requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).visibility = View.GONE
                }
                .setStartDelay(ANIM_START_DELAY_ONE_SEC_IN_MS)
                .start()
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView keeps the pending start and end actions, which
        // call requireView, from running after the view is gone.
        cancelAnimations()

        super.onDestroyView()
    }

    private fun cancelAnimations() {
        requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).animate().cancel()
        requireView().findViewById<WebView>(R.id.siteCreationWebview).animate().cancel()
    }

    override fun handleBackPress(): Boolean {
        // Navigate back inside the web view when it has history
        return if (requireView().findViewById<WebView>(R.id.siteCreationWebview).canGoBack()) {
            requireView().findViewById<WebView>(R.id.siteCreationWebview).goBack()

            true
        } else {
            false
        }
    }
}
