package com.lorroza.android.analytics.business.feedback

import com.lorroza.android.analytics.business.TestDeviceChecker
import com.lorroza.android.analytics.business.ZendeskFactory
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.business.feedback.FeedbackOption
import com.lorroza.android.squarespaceapp.BuildConfig
import com.lorroza.android.usersupport.feedback.ZendeskFeedbackRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sends app feedback to Zendesk, labelled with the option the user picked last (the RMA card or
 * the settings menu).
 */
class FeedbackZendeskHelper @Inject constructor(
    private val zendeskFactory: ZendeskFactory,
    authStore: AuthStore,
    private val generalDataStore: GeneralDataStore,
    userStore: UserStore,
    private val testDeviceChecker: TestDeviceChecker
) {

    /**
     * On a test device this completes at once and nothing is sent. The account and site come
     * from the stores through zendeskFactory.
     */
    fun sendFeedback(message: String): Completable {
        if (testDeviceChecker.isTestDevice()) {
            return Completable.complete()
        }
        val feedbackRequest = ZendeskFeedbackRequest(
            zendeskFactory.buildConfiguration(),
            listOf(BuildConfig.ZENDESK_FEEDBACK_TAG),
            FeedbackOption.fromCode(generalDataStore.feedbackOption).label,
            message
        )
        return zendeskFactory.buildFeedbackClient().submitFeedbackRequest(feedbackRequest)
    }
}
