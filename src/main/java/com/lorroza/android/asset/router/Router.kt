/*
 * Turns navigation requests into actions on the injected activity: finishing it, or showing the
 * asset upload dialog on top of it. The dialog is shown only when the activity is a
 * FragmentActivity whose lifecycle is at least STARTED. In any other case nothing is shown and a
 * warning is logged.
 */
package com.lorroza.android.asset.router

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.ui.AssetUploadDialogFragment
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.RouteResolver

import java.io.InvalidClassException

import javax.inject.Inject

/**
 * Every route acts on the single activity instance passed in at injection.
 */
class Router @Inject constructor(
    private val activity: Activity,
) : RouteResolver {

    private val log = Logger(Router::class)

    fun closeScreen() {
        activity.finish()
    }

    /**
     * Builds the dialog from the uris, the optional drop job context and the external-app flag,
     * and shows it under AssetUploadDialogFragment.TAG. When getFragmentActivity returns null, the
     * call does nothing.
     */
    fun startAssetUploadView(
        uriList: List<Uri>,
        assetDropJob: AssetDropModels.AssetDropJobContext? = null,
        fromExternalApp: Boolean = false,
    ) {
        getFragmentActivity()?.run {
            supportFragmentManager?.let { fm ->
                AssetUploadDialogFragment
                    .create(uriList, assetDropJob, fromExternalApp)
                    .show(fm, AssetUploadDialogFragment.TAG)
            }
        }
    }

    // Returns the activity only if it is a FragmentActivity that is at least STARTED; logs a warning otherwise.
    private fun getFragmentActivity(): FragmentActivity? {
        return (activity as? FragmentActivity)
            .apply {
                // This is null when the cast failed, so only a definite false from the state check
                // logs the lifecycle warning below.
                val atLeastStarted = this
                    ?.lifecycle
                    ?.currentState
                    ?.isAtLeast(Lifecycle.State.STARTED)

                if (atLeastStarted == false) {
                    val error = IllegalStateException(
                        "You are trying to make a fragment transaction when the lifecycle state is not at least STARTED"
                    )
                    log.warn(error.message.orEmpty(), error)
                }
            }
            .takeIf {
                // The state is checked again because apply returns its receiver unchanged; this
                // filter drops an activity that is still, for example, CREATED.
                it?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
            }
            ?: log.warn(
                "activity is not of the right type. It should be of type FragmentActivity",
                InvalidClassException("activity is not of the right type. It should be of type FragmentActivity")
            ).run { null }
    }
}
