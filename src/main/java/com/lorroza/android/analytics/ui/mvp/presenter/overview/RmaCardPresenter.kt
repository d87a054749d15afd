/*
 * Handles the choices on the rating prompt card. Dismiss, unhappy, meh and happy all set rmaDone
 * in the shared data store, which stops OverviewListPresenter from marking the prompt to show
 * again. The three mood choices also store their feedback option code.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import android.util.Log
import com.lorroza.android.analytics.R
import com.lorroza.android.commerce.business.feedback.FeedbackOption
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.RmaCardView
import javax.inject.Inject

class RmaCardPresenter @Inject constructor(
        private val generalDataStore: GeneralDataStore,
        private val router: Router
) : BasePresenter<RmaCardView>() {

    private val TAG = "RmaCardPresenter"

    /**
     * Dismissing marks the prompt done without storing any feedback option.
     */
    fun onDismissClicked() {
        generalDataStore.rmaDone = true
    }

    /**
     * Unhappy and meh both open the app feedback screen, differing only in the hint string and the
     * stored option. Happy opens no screen.
     */
    fun onUnhappyClicked() {
        Log.d(TAG, "unhappy")
        router.startAppFeedbackActivity(R.string.feedback_hint_bad)
        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.BAD.code
    }

    fun onMehClicked() {
        Log.d(TAG, "meh")
        router.startAppFeedbackActivity(R.string.feedback_hint_good)
        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.MEH.code
    }

    fun onHappyClicked() {
        Log.d(TAG, "happy")
        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.GOOD.code
        // Happy leads to the view's rating dialog instead of the feedback screen. Leaving for the
        // store goes through goToPlayStore.
        doIfViewNotNull { it.showRatingDialog() }
    }

    fun goToPlayStore() {
        router.goToPlayStore()
    }

}
