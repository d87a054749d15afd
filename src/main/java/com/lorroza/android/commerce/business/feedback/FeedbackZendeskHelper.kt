/*
 * Sends a user's feedback message through a Zendesk feedback client as an RxJava Completable, but
 * skips the network call on Firebase Test Lab devices. sendFeedback checks the device first.
 * Otherwise it builds a request from the factory's configuration, a fixed tag list, the MENU
 * option's label and the message, and submits it with a client built for the given account.
 */
package com.lorroza.android.commerce.business.feedback

import android.content.Context
import android.provider.Settings

import com.lorroza.android.commerce.business.ZendeskFactory
import com.lorroza.android.commerce.model.Account
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.usersupport.feedback.ZendeskFeedbackRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Completable

import javax.inject.Inject

class FeedbackZendeskHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val zendeskFactory: ZendeskFactory
) {

    fun sendFeedback(account: Account, message: String): Completable {
        // On a test device the returned Completable completes at once, so callers see success even
        // though nothing is submitted.
        return if (isRunningOnTestDevice(context)) {
            Completable.complete()
        } else {
            sendFeedbackInternal(account, message)
        }
    }

    private fun sendFeedbackInternal(account: Account, message: String): Completable {
        val feedbackRequest = ZendeskFeedbackRequest(
            zendeskFactory.buildConfiguration(),
            listOf("sup_i_commerceapp_feedback_app"),
            FeedbackOption.MENU.label,
            message
        )
        return zendeskFactory.buildFeedbackClient(account).submitFeedbackRequest(feedbackRequest)
    }

    private fun isRunningOnTestDevice(context: Context): Boolean {
        // Test Lab devices set this system setting to "true"; putting the literal on the left
        // makes a missing, null setting compare as false rather than throw.
        return "true" == Settings.System.getString(
            context.contentResolver,
            "firebase.test.lab"
        )
    }

    companion object {
        private val LOG = Logger(FeedbackZendeskHelper::class.java)
    }
}
