/*
 * Handles the feedback card's hide menu item and its three rating buttons, logging each click to
 * both the product and legacy event loggers before acting. Positive ratings, and neutral ones when
 * the feature flag allows, route to the Play Store and mark feedback as completed. Negative
 * ratings, and neutral ones otherwise, open the feedback screen without marking completion.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackCardViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
    private val eventLogger: LegacyEventLogger,
    private val productEventLogger: ProductEventLogger,
    private val featureClient: FeatureClient
) : BaseRoutingViewModel<Router>() {

    @VisibleForTesting internal val log = Logger(FeedbackCardViewModel::class)

    /**
     * Returns true only for the hide item, telling the caller the click was consumed; any other id
     * returns false.
     */
    fun onMenuItemClick(@IdRes itemId: Int): Boolean {
        return when (itemId) {
            R.id.action_hide -> {
                onHideClicked()

                true
            }
            else -> false
        }
    }

    fun onButtonClicked(option: FeedbackOption) {
        // Both tracking calls run before any routing, for every option.
        trackButtonClicked(option)
        trackButtonClickedLegacy(option)

        when (option) {
            FeedbackOption.NEGATIVE -> route {
                startFeedbackScreen(option)
            }
            FeedbackOption.NEUTRAL -> {
                // The flag defaults to false, so NEUTRAL with the flag off logs "good" and
                // "rmaGoodButton", opens the feedback screen, and leaves feedback incomplete.
                if (featureClient.valueForFeature(
                        Features.REQUEST_APP_REVIEW_FOR_NEUTRAL_FEEDBACK,
                        Boolean::class, false
                    )
                ) {
                    routeToPlayStore()
                } else {
                    route { startFeedbackScreen(option) }
                }
            }
            FeedbackOption.POSITIVE -> routeToPlayStore()
        }

    }

    private fun onHideClicked() {
        trackHideClicked()
        trackHideClickedLegacy()
        // Hiding marks feedback completed just as the Play Store route does, with no routing.
        feedbackRepository.completedFeedback()
    }

    private fun routeToPlayStore() {
        route { startExternal().deepLinkToPlayStore() }

        // Only this path and hiding call completedFeedback; the feedback screen route does not.
        feedbackRepository.completedFeedback()
    }

    private fun trackButtonClicked(option: FeedbackOption) {
        // Labels are product event values, distinct from the legacy ids below; NEUTRAL maps to
        // "good".
        val eventValue: String = when (option) {
            FeedbackOption.NEGATIVE -> "bad"
            FeedbackOption.NEUTRAL -> "good"
            FeedbackOption.POSITIVE -> "excellent"
        }
        productEventLogger.home().onFeedbackCardClick(eventValue)
    }

    private fun trackButtonClickedLegacy(option: FeedbackOption) {
        val eventValue: String = when (option) {
            FeedbackOption.NEGATIVE -> "rmaBadButton"
            FeedbackOption.NEUTRAL -> "rmaGoodButton"
            FeedbackOption.POSITIVE -> "rmaExcellentButton"
        }
        eventLogger.click("home", eventValue)
    }

    private fun trackHideClicked() {
        productEventLogger.home().onFeedbackCardHide()
    }

    private fun trackHideClickedLegacy() {
        eventLogger.click("home", "hideRma")
    }
}
