/*
 * Decides whether to show a terms-of-service prompt, delivered as a ProviderModel through an
 * RxJava Maybe. A SharedPreferences flag skips the server check; otherwise TosClient fetches the
 * status, and if re-acceptance is needed the Maybe succeeds with a model whose accept action posts
 * acceptance and sets the flag. Every other outcome completes the Maybe empty, with the flag set
 * after a negative answer and cleared after any exception.
 */
package com.lorroza.android.appmanagement.providers.tos

import android.app.Application
import android.content.SharedPreferences

import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ActionItem
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import io.reactivex.Maybe

/**
 * provideRetrofitter is invoked on each get(), so every subscription builds its own Retrofitter
 * and TosClient.
 */
class TosProvider(
        private val application: Application,
        private val preferences: SharedPreferences,
        private val provideRetrofitter: () -> Retrofitter
) : SourceProvider {

    override fun getProviderName() = javaClass.name

    override fun get(): Maybe<ProviderModel> {
        // The client is created inside the emitter, so on whatever thread subscribes
        return Maybe.create create@ { emitter ->
            val retrofitter = provideRetrofitter.invoke()
            // The accept action below captures this client, so acceptance is posted through the
            // same instance that read the status.
            val tosClient = TosClient(retrofitter)
            try {
                // once the terms are known to be accepted, the TOS API is not hit again
                val tosAlreadyAccepted = preferences.getBoolean(ALREADY_ACCEPTED_KEY, false)

                if (!tosAlreadyAccepted) { // hit the TOS API

                    val tosResponse = tosClient.getTOSStatus()
                    // A null body makes the !! throw, which the catch below handles by clearing
                    // the flag and completing empty.
                    if (tosResponse?.shouldReaccept!!) {

                        // Determine action
                        val acceptButtonText = application.getString(R.string.lib_app_management_tos_button_accept)
                        // onTOSAccept makes a network call, so it is kept off the main thread.
                        val actionItem = ActionItem.executeOnBackgroundThread { onTOSAccept(tosClient) }
                        val acceptAction = Action(acceptButtonText, actionItem, dismissesOnCompletion = true)

                        // Determine message
                        val providerModel = ProviderModel(
                                getProviderName(),
                               application.getString(R.string.lib_app_management_tos_title),
                                application.getString(R.string.lib_app_management_tos_message),
                                false,
                                acceptAction,
                                TOS_TRACKER_PREFIX
                        )

                        emitter.onSuccess(providerModel)
                        // Returning here keeps the flag from being set to true while the terms are
                        // still unaccepted.
                        return@create
                    }
                }

                // Reached when the flag was already true or the server said no re-acceptance is
                // needed.
                preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, true).apply()

                emitter.onComplete()

            } catch (t: Exception) {
                // We want to clear the "already accepted" cache since we in some indeterminate state and we don't want
                // to show any message to the user
                if (t !is SquarespaceAuthException) {
                    // Auth failures are not logged, but they still clear the flag below.
                    LOG.info("Error fetching TOS", t)
                }

                preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, false).apply()
                emitter.onComplete()
            }
        }
    }

    /**
     * The flag is written only after setTOSToAccepted returns; if it throws, the flag is left
     * unchanged and the next get() asks the server again.
     */
    internal fun onTOSAccept(tosClient: TosClient) {
        tosClient.setTOSToAccepted()
        preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, true).apply()
    }

    companion object {
        val LOG = Logger(TosProvider::class.java)
        const val ALREADY_ACCEPTED_KEY = "tos_already_accepted"
        const val TOS_TRACKER_PREFIX = "tos"
    }
}
