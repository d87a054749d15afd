/*
 * Shows a dialog where an impersonation token can be typed or read from a QR code, and hands the
 * token to the host through ImpersonationCallbacks. start() builds and shows the dialog and logs a
 * start event. The scan button launches QRScanActivity with a fixed request code and extra key.
 * The host must forward its activity results to onActivityResult so the scanned value reaches the
 * same callback. Both paths cancel the dialog afterwards, and cleanup() cancels it if it is still
 * showing.
 */
package com.lorroza.android.internaltools.impersonation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.commons.util.ActivityResultHandler
import com.lorroza.android.internaltools.R
import com.lorroza.android.tracker.operational.OpEventLogger

class ImpersonationHelper(
        private val activity: Activity,
        private val callbacks: ImpersonationCallbacks,
        opEventLogger: OpEventLogger
) : ActivityResultHandler {

    private val opEventLogger = ImpersonationOpEventLogger(opEventLogger)

    private var dialog: AlertDialog? = null
    private var dialogInputTextView: TextInputEditText? = null

    /**
     * Starts the actual modal
     */
    fun start() {
        // Cancels a dialog left showing by an earlier start() call, so repeated calls leave only
        // one dialog on screen.
        dismissExistingDialogs()
        dialog = createAlertDialog()
        dialog?.show()

        opEventLogger.start()
    }

    /**
     * Dismisses the dialog if it is still showing.
     */
    fun cleanup() {
        dismissExistingDialogs()
    }

    private fun dismissExistingDialogs() {
        // Only a dialog that is showing is cancelled; a null or already hidden dialog is left
        // alone.
        dialog?.takeIf { it.isShowing }?.cancel()
    }

    // region UI

    private fun createAlertDialog(): AlertDialog {
        // Inflated with a null parent because the builder attaches the view through setView.
        val view = LayoutInflater.from(activity).inflate(R.layout.internaltools_dialog_impersonation, null)
        val alertDialogBuilder = AlertDialog.Builder(activity)

        alertDialogBuilder
                .setTitle(R.string.internaltools_admin_dialog_title)
                .setView(view)

        // Kept in a field so the positive-button listener can read the typed token when it runs.
        dialogInputTextView = view.findViewById(R.id.config_edit_text)
        val scanButton = view.findViewById<View>(R.id.config_scan)

        // The typed text is passed on without a blank check, unlike the scan path in
        // onActivityResult.
        alertDialogBuilder.setPositiveButton(R.string.internaltools_ok) { dialog, _ ->
            val impersonationToken = dialogInputTextView!!.text.toString()

            callbacks.onImpersonationFinished(impersonationToken)

            dialog.cancel()
        }

        alertDialogBuilder.setNegativeButton(R.string.internaltools_cancel) { dialog, _ -> dialog.cancel() }

        val alertDialog = alertDialogBuilder.create()
        // The dialog stays open while scanning and is cancelled in onActivityResult once the
        // scanner returns.
        scanButton.setOnClickListener {
            startQRScanningActivity()
        }

        return alertDialog
    }

    // endregion

    // region Handle Result

    /**
     * Callbacks required for the activity to handle the impersonation string
     */
    interface ImpersonationCallbacks {
        fun onImpersonationFinished(token: String)
    }

    // endregion

    // region QRScanningActivity

    private fun startQRScanningActivity() {
        QRScanActivity.startQRScanActivityForResult(activity, QR_ACTIVITY_REQUEST_CODE, QR_ACTIVITY_DATA_KEY)
    }

    /**
     * Returns false for any other request code so the host can offer the result to another
     * handler. A missing or blank value skips the callback but still logs success and cancels the
     * dialog. For example, pressing stop in the scanner returns a null extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val canHandleActivityResult = canHandleActivityResult(requestCode)

        if (!canHandleActivityResult) {
            return false
        }

        val value = data?.getStringExtra(QR_ACTIVITY_DATA_KEY)

        if (value != null && !value.isBlank()) {
            callbacks.onImpersonationFinished(value)
        }

        opEventLogger.success()

        dialog?.cancel()

        return true
    }

    override fun canHandleActivityResult(requestCode: Int): Boolean {
        return requestCode == QR_ACTIVITY_REQUEST_CODE
    }


    companion object {

        /**
         * The same code is used to start the scanner and to recognise its result in
         * canHandleActivityResult; the key names the extra QRScanActivity writes the scan into.
         */
        private const val QR_ACTIVITY_REQUEST_CODE = 110
        private const val QR_ACTIVITY_DATA_KEY = "qr_data_key"
    }

    // endregion


}
