/*
 * Starts a logout through LogoutViewModel as soon as the screen is created, passing along whether
 * the launching intent marked it as forced. The view model's streams drive the UI: alerts are
 * rendered, the loading flag shows or hides the progress dialog, and any error shows a generic
 * toast. Callers should build the intent with getIntent so the extra key matches the one
 * isForcedLogout reads.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.util.DialogProvider
import com.lorroza.android.squarespaceapp.viewmodel.LogoutViewModel
import com.lorroza.android.tracking.Trackable
import com.lorroza.android.ui.dialogs.StyledProgressDialog
import com.lorroza.android.ui.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Blocking logout screen: shows a non-cancelable progress dialog while the view model performs the logout.
 */
@AndroidEntryPoint(BaseActivity::class)
class LogoutActivity : Hilt_LogoutActivity(), Trackable {

    companion object {
        private const val TAG = "LogoutActivity"
        /**
         * Prefixed with TAG, so the key is "LogoutActivity.isForcedLogout".
         */
        private const val EXTRA_IS_FORCED_LOGOUT = "$TAG.isForcedLogout"

        fun getIntent(context: Context, isForcedLogout: Boolean = false): Intent {
            return Intent(context, LogoutActivity::class.java)
                .putExtra(EXTRA_IS_FORCED_LOGOUT, isForcedLogout)
        }
    }

    private val viewModel: LogoutViewModel by viewModels()

    private lateinit var loadingDialog: DialogProvider<StyledProgressDialog>

    /**
     * Read from the intent on each access; if the extra is missing, this is false, as for a normal
     * logout.
     */
    private val isForcedLogout: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_FORCED_LOGOUT, false)

    override val trackingName = "logOut"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the log out meets the expired session itself (its requests are refused too): it asks for no further log out
        lifeCycleDelegates.remove(sessionExpiryLifecycleDelegate)
        // Assigned before bind, because the loading observer reads this lateinit field, and
        // reading it uninitialized throws.
        loadingDialog = DialogProvider {
            StyledProgressDialog(
                    this,
                    R.style.StyledProgressTranslucentNoText
            ).apply {
                // Neither back nor an outside touch can dismiss the dialog while the logout runs.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        bind(viewModel) {
            register(alertObservable) { this@LogoutActivity.renderAlert(it) }
            register(isLoadingObservable) { loadingDialog.visible = it }
            // The error's content is ignored: the toast always shows the generic message.
            register(errorObservable) { ToastUtils.show(this@LogoutActivity, R.string.generic_error) }
        }.start(isForcedLogout)
    }

}
