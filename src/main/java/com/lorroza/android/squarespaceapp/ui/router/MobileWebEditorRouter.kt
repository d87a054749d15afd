/*
 * Shows a site page in MobileWebFragment on top of the injected activity. forPage asks
 * getFragmentActivity for a usable host, which succeeds only when the activity is a
 * FragmentActivity whose lifecycle is at least STARTED; otherwise a warning is logged and nothing
 * is shown.
 */
package com.lorroza.android.squarespaceapp.ui.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mobileweb.ui.MobileWebFragment
import com.lorroza.android.mobileweb.ui.MobileWebViewAction
import java.io.InvalidClassException
import javax.inject.Inject

class MobileWebEditorRouter @Inject constructor(private val activity: Activity) {

    /**
     * A null pageUrlId is passed into ShowSitePage unchanged, and the fragment is shown under
     * MobileWebFragment.TAG.
     */
    fun forPage(pageUrlId: String?) {
        getFragmentActivity()?.apply {
            supportFragmentManager?.apply {
                MobileWebFragment.create(MobileWebViewAction.ShowSitePage(pageUrlId), true)
                        .show(this, MobileWebFragment.TAG)
            }
        }
    }

    private fun getFragmentActivity(): FragmentActivity? {
        return (activity as? FragmentActivity)?.let {
            // STARTED and RESUMED pass this check, while INITIALIZED, CREATED and DESTROYED fail
            // it.
            val safeToUseFragments = it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (!safeToUseFragments) {
                LOG.warn("You are trying to make a fragment transaction when the lifecycle state is not at least " +
                        "STARTED", IllegalStateException(
                        "You are trying to make a fragment transaction when the lifecycle state is not at least "
                                + "STARTED"))
            }
            // Returning null here also runs the fallback below, so an activity that is not yet
            // started logs two warnings.
            if (safeToUseFragments) it else null
        } ?: run {
            // Also reached when the activity is not yet STARTED
            LOG.warn("activity is not of the right type. It should be of type FragmentActivity",
                    InvalidClassException("activity is not of the right type. It should be of type FragmentActivity"))
            null
        }
    }

    companion object {
        private val LOG = Logger(MobileWebEditorRouter::class.java)
    }
}
