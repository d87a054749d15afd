/*
 * Sends user feedback through a Zendesk feedback client and uses two preference flags to decide
 * whether to prompt for feedback. requestFeedback sets one flag and completedFeedback sets the
 * other. The prompt shows only while feedback has been requested and not yet completed.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.sitelist.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.external.ZendeskFactory
import com.lorroza.android.usersupport.feedback.ZendeskFeedbackRequest
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FeedbackRepository @Inject constructor(
    private val zendeskFactory: ZendeskFactory,
    private val generalPrefs: GeneralPrefs
) {
    fun sendFeedback(feedbackOption: String, message: String): Completable {
        return zendeskFactory.buildFeedbackClient()
            .submitFeedbackRequest(
                ZendeskFeedbackRequest(
                    zendeskConfiguration = zendeskFactory.buildConfiguration(),
                    tags = listOf("sup_i_squarespaceapp_feedback_app"),
                    feedbackOption = feedbackOption,
                    message = message
                )
            )
    }

    fun observeShouldShowFeedback(): Observable<Boolean> {
        // The requested flag is read once, when this method is called, so a later requestFeedback
        // does not emit here. Only the completed-feedback stream can produce new values.
        return Observable.just(generalPrefs.shouldRequestFeedback).combineLatestWith(
            generalPrefs.observeHasCompletedFeedback()
        ) { shouldRequestFeedback, hasCompletedFeedback ->
            !hasCompletedFeedback && shouldRequestFeedback
        }
    }

    /**
     * @return true if feedback was requested and has not been completed yet
     */
    fun shouldShowFeedback(): Boolean {
        return !generalPrefs.hasCompletedFeedback && generalPrefs.shouldRequestFeedback
    }

    fun requestFeedback() {
        generalPrefs.shouldRequestFeedback = true
    }

    fun completedFeedback() {
        generalPrefs.hasCompletedFeedback = true
    }
}
