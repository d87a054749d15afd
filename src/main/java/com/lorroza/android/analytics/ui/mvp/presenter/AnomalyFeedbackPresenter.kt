/*
 * Collects feedback on traffic alerts. On activate the view shows the alerts description, and each
 * submitted text is pushed into a PublishRelay, which only reaches subscribers that are attached
 * at that moment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import javax.inject.Inject

class AnomalyFeedbackPresenter @Inject constructor(
    params: Params,
    router: Router
) : BaseFeedbackPresenter(router) {

    override val completedMessageStringResource: Int = R.string.traffic_alerts_feedback_complete_message
    val relay = PublishRelay.create<String>()

    override fun activate() {
        super.activate()
        nullableView?.render(R.string.traffic_alerts_feedback_description)
    }

    override fun sendFeedbackInternal(text: String) {
        relay.accept(text)
    }
}
