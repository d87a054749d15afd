/*
 * Shows a blocking screen while a site is created from a template payload handed in through the
 * fragment arguments. newInstance stores the payload, and onViewCreated reads it back, hooks the
 * view model's progress and error streams to the UI, and then starts the view model with the
 * payload. Errors open a dialog whose answers go back to the view model as either a retry or a
 * cancellation. Back presses are always consumed.
 */
package com.lorroza.android.sitecreation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.mvvm.FragmentViewModelDelegate
import com.lorroza.android.sitecreation.Injector
import com.lorroza.android.sitecreation.R
import com.lorroza.android.sitecreation.view.base.BaseDiRxFragment
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel

/**
 * A fragment managing the site creation request. This fragment will block the
 * user until a site is created or an error occurred.
 *
 */
class SiteCreationRequestFragment : BaseDiRxFragment(), SupportsBackNavigation {

    private val viewModel by FragmentViewModelDelegate(this, SiteCreationRequestViewModel::class, true)

    /**
     * Filled from the arguments in onViewCreated; because it is lateinit, reading it before that
     * throws.
     */
    private lateinit var pickedTemplatePayload: String

    companion object {

        private const val KEY_PICKED_TEMPLATE_PAYLOAD = "pickedTemplatePayload"

        val TAG: String = "SiteCreationRequestFragment"

        /**
         * This factory method must be used to create instances of this fragment.
         *
         * @param pickedTemplatePayload The template payload of the picked template
         *
         * @return A new instance of [SiteCreationRequestFragment]
         */
        fun newInstance(pickedTemplatePayload: String): SiteCreationRequestFragment {
            // The payload travels in the arguments Bundle rather than a constructor, so the
            // framework can recreate the fragment with the same payload.
            return SiteCreationRequestFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PICKED_TEMPLATE_PAYLOAD, pickedTemplatePayload)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members exist before the base class's
        // attach work.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_site, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument means the fragment was not built through newInstance, so it fails
        // fast with IllegalArgumentException instead of starting without a payload.
        pickedTemplatePayload = arguments?.getString(KEY_PICKED_TEMPLATE_PAYLOAD)
            ?: throw IllegalArgumentException("Unable to find value associated with $KEY_PICKED_TEMPLATE_PAYLOAD")

        // Both handlers are registered before start is called, so they are in place once the view
        // model begins.
        register(viewModel.showProgressObservable, this::toggleProgress)
        register(viewModel.errorObservable) { reportErrorAndShowRetryAlert() }

        viewModel.start(pickedTemplatePayload)
    }

    private fun toggleProgress(shouldShow: Boolean) {
        if (shouldShow) {
            requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.siteCreationProgressContainer).visibility = View.GONE
        }
    }

    /**
     * Nothing is shown when the fragment has no activity. The negative button and a dismissal of
     * the cancelable dialog both go through the cancel listener and end in onCancelled. Only the
     * positive button calls onRetry.
     */
    private fun reportErrorAndShowRetryAlert() {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(getString(R.string.lib_site_creation_request_error_message))
                .setPositiveButton(getString(R.string.lib_site_creation_retry)) { _, _ -> viewModel.onRetry() }
                .setNegativeButton(getString(R.string.lib_site_creation_cancel)) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { viewModel.onCancelled() }
                .setCancelable(true)
                .create()
                .show()
        }
    }

    /**
     * Returns true unconditionally, so a back press never falls through to the caller's default
     * handling.
     */
    override fun handleBackPress(): Boolean {
        // Intercept the back press until this screen is gone
        return true
    }
}
