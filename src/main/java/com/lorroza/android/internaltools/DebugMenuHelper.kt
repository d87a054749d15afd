/*
 * Shows a hidden debug menu for switching the API host. Taps are counted in handleDebugClick, and
 * after enough taps it opens a picker of environments. Picking an environment either sets that
 * environment's URL directly or opens a follow-up dialog: a development dialog with a token
 * override, a numbered QA list, or a free-text custom URL. Every path ends in validateAndSetUrl,
 * which parses the URL, stores its host and protocol in clientDepot.hostManager and restarts the
 * app. The dialog fields let cleanup cancel whatever is still open, and activity results are
 * passed through to the impersonation helper.
 */
package com.lorroza.android.internaltools

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.api.environments.Environment
import com.lorroza.android.commons.util.ActivityResultHandler
import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.toast.ToastUtils
import java.net.URL

/**
 * Handles showing and setting endpoint hosts. Put the onClick listener for your logo into the activity's OnClick so
 * developers can secret tap in order to show the host menu
 *
 * Hook up manually to the onclick by calling handleDebugClick(), and call cleanup() from the activity's onDestroy.
 */
class DebugMenuHelper(private val activity: Activity,
                      private val clientDepot: ClientDepot,
                      impersonationCallbacks: ImpersonationHelper.ImpersonationCallbacks,
                      opEventLogger: OpEventLogger
) :
    ActivityResultHandler {

    /**
     * This is never reset, so after the eighth tap every later tap reopens the picker once the
     * previous one has closed.
     */
    private var secretClickCounter = 0

    /**
     * These are kept only so dismissExistingDialogs can cancel any that are still showing.
     */
    private var debugDialog: AlertDialog? = null
    private var qaDialog: AlertDialog? = null
    private var customDialog: AlertDialog? = null
    private var devDialog: AlertDialog? = null

    private val impersonationHelper: ImpersonationHelper =
        ImpersonationHelper(activity, impersonationCallbacks, opEventLogger )

    fun handleDebugClick() {
        secretClickCounter++
        if (secretClickCounter >= TAPS_TO_LAUNCH_SECRET_MENU) {
            // A tap while the picker is already open does nothing, so a second picker is not
            // stacked on top of it.
            if (debugDialog != null && debugDialog!!.isShowing) {
                return
            }
            // Any follow-up dialog left open from an earlier pass is cancelled before the picker
            // is rebuilt.
            dismissExistingDialogs()
            // The custom environment is only offered in debug builds
            val envList = Environment.displayNames()
                    .filter {
                        !(Environment.CUSTOM.displayName == it && !AppUtils.isDebugBuild(activity))
                    }
                    .toList()
            // An item tap passes its list index to handlePickerDialog. The positive button resets
            // the host to its default, and the neutral button starts impersonation.
            debugDialog = getBasicListAlertDialog(envList, DialogInterface.OnClickListener { _, i -> handlePickerDialog(i) })
                    .setTitle(R.string.internaltools_debug_dialog_title)
                    .setPositiveButton(R.string.internaltools_debug_negative) { _, _ -> resetHostname() }
                    .setNeutralButton(R.string.internaltools_admin_button) { _, _ -> impersonationHelper.start() }
                    .create()
            debugDialog!!.show()
        }
    }

    /**
     * For the love of grape jelly, cleanup after what you clean up, people
     */
    fun cleanup() {
        // Called from onDestroy, this closes open dialogs so they are not left attached to a
        // destroyed activity.
        dismissExistingDialogs()
        impersonationHelper.cleanup()
    }

    private fun dismissExistingDialogs() {
        if (debugDialog != null && debugDialog!!.isShowing) {
            debugDialog!!.cancel()
        }
        if (qaDialog != null && qaDialog!!.isShowing) {
            qaDialog!!.cancel()
        }
        if (customDialog != null && customDialog!!.isShowing) {
            customDialog!!.cancel()
        }
        if (devDialog != null && devDialog!!.isShowing) {
            devDialog!!.cancel()
        }
    }

    private fun resetHostname() {
        clientDepot.hostManager.reset()
        // The app is restarted right after the host manager is reset, with no confirmation step.
        AppUtils.restartEntireApp(activity.application)
    }

    private fun getBasicListAlertDialog(displayNames: Collection<String>, itemSelectListener: DialogInterface.OnClickListener): AlertDialog.Builder {
        // Names appear in the order the collection iterates them.
        val arrayAdapter = ArrayAdapter<String>(activity, R.layout.internaltools_basic_single_choice_dialog_item)

        arrayAdapter.addAll(displayNames)

        val builder = AlertDialog.Builder(activity)
        builder.setAdapter(arrayAdapter, itemSelectListener)
        // The empty handler only closes the dialog.
        builder.setNegativeButton(R.string.internaltools_cancel) { _, _ -> }
        return builder
    }

    private fun handlePickerDialog(position: Int) {
        // The list index is mapped back to an Environment. Environments without a follow-up dialog
        // go straight to validation with their fixed URL and no token.
        val environment = Environment.enumAtPosition(position)
        when (environment) {
            Environment.DEVELOPMENT -> showDevelopmentDialog()
            Environment.QA -> showQaDialog()
            Environment.CUSTOM -> showCustomUrlDialog()
            else -> validateAndSetUrl(environment.name, environment.url, null)
        }
    }

    private fun showDevelopmentDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.internaltools_dialog_debug_development, null)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.internaltools_debug_dialog_title).setView(view)
        // The field is read when the button is clicked, so an empty field passes an empty string,
        // not null.
        val overrideToken = view.findViewById<TextInputEditText>(R.id.override_token)
        builder.setPositiveButton(R.string.internaltools_debug_positive) { _, _ ->
            val tokenOverride = overrideToken.text.toString()
            validateAndSetUrl(Environment.DEVELOPMENT.name, Environment.DEVELOPMENT.url, tokenOverride)
        }
        builder.setNegativeButton(R.string.internaltools_cancel) { dialog, _ -> dialog.cancel() }

        devDialog = builder.create()
        devDialog!!.show()
    }

    private fun showQaDialog() {
        // Tapping entry i selects QA environment number i + 1.
        qaDialog = getBasicListAlertDialog(Environment.qaDisplayNames(), DialogInterface.OnClickListener { _, i ->
            handleQaPickerDialog(i)
        }).create()
        qaDialog!!.show()
    }

    private fun showCustomUrlDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.internaltools_dialog_debug, null)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.internaltools_debug_dialog_title).setView(view)
        val textEditText = view.findViewById<TextInputEditText>(R.id.hostname_edit_text)
        builder.setPositiveButton(R.string.internaltools_debug_positive) { _, _ ->
            val editTextText = textEditText.text.toString()
            // The typed text is passed unchanged, and a malformed value ends in the malformed-URL
            // toast.
            validateAndSetUrl(Environment.CUSTOM.name, editTextText, null)
        }
        builder.setNegativeButton(R.string.internaltools_cancel) { _, _ -> }

        customDialog = builder.create()
        customDialog!!.show()
    }

    private fun handleQaPickerDialog(position: Int) {
        // QA environments are numbered, so set to qa and fill the picked
        // number into the qa url
        val envName = Environment.QA.name
        // Picking the third entry (position 2) formats the number 3 into the QA URL pattern.
        val url = String.format(Environment.QA.url, position + 1)
        validateAndSetUrl(envName, url, null)
    }

    private fun validateAndSetUrl(environmentName: String, newUrl: String, tokenOverride: String?) {
        // A null result means the string could not be parsed as a URL.
        val urlObj = ValidationUtils.validateAndConvertToURL(newUrl)
        if (urlObj != null) {
            // A failure while storing the host or restarting is logged and shown as a toast, so it
            // does not escape the dialog click handler.
            try {
                setHostName(environmentName, urlObj, tokenOverride)
            } catch (e: Exception) {
                LOG.error("Error overriding host parameters", e)
                ToastUtils.show(activity, R.string.internaltools_host_set_error)
            }

        } else {
            // Nothing is stored when the URL is malformed.
            ToastUtils.show(activity, R.string.internaltools_malformed_url_error)
        }
    }

    @Throws(Exception::class)
    private fun setHostName(environmentName: String, url: URL, tokenOverride: String?) {
        // Only the host and protocol are kept. The port, path and query of the parsed URL are
        // dropped.
        clientDepot.hostManager.set(environmentName, url.host, url.protocol, tokenOverride)
        AppUtils.restartEntireApp(activity.application)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Impersonation is the only flow here that starts activities for a result, so results are
        // passed straight to it.
        return impersonationHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun canHandleActivityResult(requestCode: Int): Boolean {
        return impersonationHelper.canHandleActivityResult(requestCode)
    }

    companion object {
        private val LOG = Logger(DebugMenuHelper::class.java)
        /**
         * This is the number of taps needed before the picker first opens.
         */
        private const val TAPS_TO_LAUNCH_SECRET_MENU = 8
    }
}
