/*
 * Sends general app feedback through the helper. The description string resource comes from the
 * screen params and is rendered on activate, and each submitted text starts a send on the io
 * scheduler.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.commons.util.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppFeedbackPresenter @Inject constructor(
    params: Params,
    router: Router,
    private val feedbackHelper: FeedbackZendeskHelper
) : BaseFeedbackPresenter(router) {

    companion object {
        private val LOG = Logger(AppFeedbackPresenter::class)
    }

    /**
     * The cast throws when the description value is absent or is not an Int.
     */
    val description: Int = params.values["description"] as Int
    override val completedMessageStringResource: Int = R.string.feedback_thanks

    override fun activate() {
        super.activate()
        nullableView?.render(description)
    }

    override fun sendFeedbackInternal(text: String) {
        // Errors are logged and then turned into completion by onErrorComplete. The subscription
        // is neither returned nor kept, so a failed send shows up only in the log.
        feedbackHelper.sendFeedback(text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { LOG.error("Error sending feedback", it) }
            .doOnComplete { LOG.debug("Feedback sent successfully") }
            .onErrorComplete()
            .subscribe()
    }
}
