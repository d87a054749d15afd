/*
 * Shows a dialog built from a ProviderModel and runs the model's action when the user presses the
 * positive button. show() builds the dialog and logs an action start. The button press opens a
 * progress dialog and subscribes to the action's Completable, which leads to a success log and
 * full dismissal, or to an error log and a toast. dismiss() closes both dialogs and disposes the
 * subscription.
 */
package com.lorroza.android.appmanagement.ui

import android.content.Context
import android.text.Html
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.appmanagement.AppManagementOpLogger
import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledProgressDialog

import io.reactivex.disposables.Disposable

/**
 * A simple controller around an AlertDialog that just gives us a show/dismiss API.
 */
class ManagementDialog(
        private val context: Context,
        private val providerModel: ProviderModel,
        opEventLogger: OpEventLogger
) {
    companion object {
        private val LOG = Logger(ManagementDialog::class.java)
    }

    private val appManagementOpLogger = AppManagementOpLogger(opEventLogger)
    /**
     * Stays null until show() runs, so isShowing() returns false before then.
     */
    private var dialog: AlertDialog? = null
    private var progressBar: StyledProgressDialog? = null
    /**
     * Set on each button press; dismiss() disposes it so that no later success or error callback
     * runs.
     */
    private var disposable: Disposable? = null

    /**
     * Create a dialog with the specified model and then show it.
     */
    fun show() {
        dialog = MaterialAlertDialogBuilder(context).apply {
            providerModel.title?.let {
                setTitle(it)
            }
            // The message is parsed as HTML, so any markup in it is rendered as formatted text.
            setMessage(Html.fromHtml(providerModel.message))
            setPositiveButton(providerModel.action.title) { _, _ ->
                onUserAction(providerModel.action)
            }
            // A dismissable model gets a Cancel button that only closes the dialog. Otherwise back
            // presses and outside touches cannot close it, leaving the action button as the way
            // out.
            if (providerModel.dismissable) {
                setNegativeButton(R.string.lib_app_management_cancel) { _, _ -> }
            } else {
                setCancelable(false)
            }
        }.show()

        appManagementOpLogger.actionStart(providerModel.trackerPrefix)
    }

    private fun onUserAction(action: Action) {
        // Back presses and outside touches cannot close this progress dialog. It stays up until
        // the action's outcome closes it.
        progressBar = StyledProgressDialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            show()
        }

        disposable = action.actionItem.actionCompletable
                .subscribe(
                        {
                            // Success is logged and the dialogs closed only for actions that ask
                            // to be dismissed on completion.
                            if (action.dismissesOnCompletion) {
                                appManagementOpLogger.actionSuccess(providerModel.trackerPrefix)
                                dismiss()
                            }
                        },
                        {
                            LOG.error("Error showing progress", it)

                            // On failure only the progress dialog is cancelled. The error is then
                            // logged under the model's tracker prefix, and a long toast is shown.
                            progressBar?.cancel()

                            appManagementOpLogger.pickFail(providerModel.trackerPrefix, it)
                            Toast.makeText(context,
                                    context.getString(R.string.lib_app_management_action_error_toast),
                                    Toast.LENGTH_LONG)
                                    .show()
                        })
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    /**
     * Every step is null-checked, so this can run before show() or more than once without error.
     */
    fun dismiss() {
        progressBar?.cancel()
        dialog?.cancel()
        disposable?.dispose()
    }
}
