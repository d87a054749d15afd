/*
 * Sends the user's feedback text for the current account, then thanks the user and closes the
 * screen. The account is looked up by the auth store's current account id and passed with the text
 * to the feedback helper. The work runs on the io scheduler and is observed on main, and its
 * outcome is only logged.
 */
package com.lorroza.android.commerce.ui.presenter

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.AccountFetcher
import com.lorroza.android.commerce.business.feedback.FeedbackZendeskHelper
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.ui.view.presenter.FeedbackView
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class FeedbackPresenter @Inject constructor(
    applicationPermissionErrorBridge: ApplicationPermissionErrorBridge,
    private val feedbackEmailSender: FeedbackZendeskHelper,
    private val router: Router,
    private val schedulerProvider: SchedulerProvider,
    private val accountFetcher: AccountFetcher,
    private val authStore: AuthStore
) : BasePresenter<FeedbackView>(
    applicationPermissionErrorBridge
), MvpPresenter<FeedbackView> {
    companion object {
        private val LOG = Logger(FeedbackPresenter::class.java)
    }

    /**
     * The send only starts here. The thank-you and close below run at once, without waiting for
     * it, so the user sees the same result whether it succeeds or fails.
     */
    fun sendFeedback(feedback: String) {
        // The current auth id must carry an account id: `!!` throws before any request is built if
        // it is null.
        addSubscription(
            accountFetcher.getAccountById(authStore.currentAuthId.accountId!!)
                .flatMapCompletable { feedbackEmailSender.sendFeedback(it, feedback) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { LOG.debug("Submitted feedback successfully") },
                    { LOG.error("Error submitting feedback", it) })
        )
        doIfViewNotNull { it.showThankYouMessage() }
        router.close()
    }
}
