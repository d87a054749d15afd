package com.lorroza.android.squarespaceapp.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.core.keyed.LifetimePersistent
import com.lorroza.android.core.keyed.PersistentStore
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.tracking.product.ProductEventTracker
import javax.inject.Inject

/**
 * Shows the in-app review request dialogs. Requests are rate limited, see [shouldLaunch].
 */
class AppReviewManager @Inject constructor(
        private val featureClient: FeatureClient,
        @LifetimePersistent private val store: PersistentStore,
        private val tracker: ProductEventTracker
) {

    /**
     * Each id is sent as sourceId on every tracked event of the request, so renaming one changes
     * the reported value.
     */
    enum class Source(val id: String) {
        DEBUG_DRAWER("debug-drawer"),
        BLOG_PUBLISHED("blog-published"),
        ACTIVITY_LOG("activity-log")
    }

    /**
     * Initiate an In-App Review request.
     * @param activity [Activity] instance.
     * @param forceLaunch To ignore the feature flag and rate limiting and always display the dialog box.
     * @param source that originated the request. Reported in analytics.
     * @param onNegative invoked when the user taps the negative button
     */
    fun requestReview(activity: Activity, forceLaunch: Boolean = false, source: Source, onNegative: () -> Unit) {
        // With forceLaunch the flag, the stored answers and the 12 week limit are all skipped, and
        // no request time is stored.
        if (!shouldLaunch(forceLaunch)) return
        tracker.trackView("modal", "in-app-review-request", "modal", objectIdentifier = source.id)
        MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.app_review_dialog_title)
                .setMessage(R.string.app_review_dialog_message)
                .setPositiveButton(R.string.app_review_dialog_positive) { _, _ ->
                    tracker.trackInteract(action = "positive", objectType = "modal", productArea = "in-app-review-request", objectIdentifier = source.id, productPage = "modal")
                    // A positive answer opens a second dialog; only that dialog's positive button
                    // opens the store page.
                    showPlaystoreReviewDialog(activity, source)
                }
                .setNegativeButton(R.string.app_review_dialog_negative) { _, _ ->
                    tracker.trackInteract(action = "negative", objectType = "modal", productArea = "in-app-review-request", objectIdentifier = source.id, productPage = "modal")
                    onNegative()
                }
                .setNeutralButton(R.string.app_review_dialog_neutral) { _, _ ->
                    // User requests not to be asked again (stored in the lifetime store)
                    tracker.trackInteract(action = "dismiss", objectType = "modal", productArea = "in-app-review-request", objectIdentifier = source.id, productPage = "modal")
                    // Once set, shouldLaunch returns false from then on unless forceLaunch is
                    // passed.
                    store.putBoolean(PREF_DONT_ASK_AGAIN, true)
                }
                .setCancelable(true)
                .setOnCancelListener {
                    // Back press or an outside tap lands here; it is tracked as a cancel and does
                    // not call onNegative.
                    onCancel("in-app-review-request", source)
                }
                .show()
    }

    /**
     * Asks the user to rate the app on the Play Store.
     */
    private fun showPlaystoreReviewDialog(activity: Activity, source: Source) {
        MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.playstore_review_dialog_title)
                .setMessage(R.string.playstore_review_dialog_message)
                .setPositiveButton(R.string.playstore_review_dialog_positive) { _, _ ->
                    tracker.trackInteract(action = "yes", objectType = "modal", productArea = "in-app-store-review-request", objectIdentifier = source.id, productPage = "modal")
                    openStorePage(activity)
                }
                .setNegativeButton(R.string.playstore_review_dialog_negative) { _, _ ->
                    tracker.trackInteract(action = "no", objectType = "modal", productArea = "in-app-store-review-request", objectIdentifier = source.id, productPage = "modal")
                }
                .setCancelable(true)
                .setOnCancelListener {
                    onCancel("in-app-store-review-request", source)
                }
                .show()
    }

    private fun onCancel(productArea: String, source: Source){
        tracker.trackInteract(action = "cancel", objectType = "modal", productArea = productArea, objectIdentifier = source.id, productPage = "modal")
    }

    /**
     * Decision tree to represent when the app could potentially launch requests for In-App Review:
     * - IF forceLaunch: TRUE
     * - IF disabled remotely OR user has asked never to be asked OR store page was opened: FALSE
     * - IF last requested within 12 weeks: FALSE
     * - TRUE otherwise.
     */
    private fun shouldLaunch(forceLaunch: Boolean): Boolean {
        if (forceLaunch) return true
        // A missing or null flag value fails the != true test, so the request is treated as
        // disabled.
        if (featureClient.valueForFeature(Features.REQUEST_APP_REVIEW_ENABLED, Boolean::class, false) != true) return false
        if (store.getBoolean(PREF_DONT_ASK_AGAIN, false) || store.getBoolean(PREF_STORE_PAGE_OPENED, false)) return false

        // With no stored time the default of 0 makes now - 0 far exceed twelve weeks, so the first
        // request launches.
        val lastRequestTime = store.getLong(PREF_LAST_REQUEST_TIME, 0L)
        // The time is saved only after the limit check passes, so a refused attempt inside the
        // window leaves the 12 week wait counting from the last request shown.
        val now = System.currentTimeMillis()
        // Rate limit to once every 12 weeks.
        if ((now - lastRequestTime) < TWELVE_WEEKS) return false
        // Only save during the decision flow
        store.putLong(PREF_LAST_REQUEST_TIME, now)
        return true
    }

    /**
     * Lifetime store set does not allow to seek further reviews if store page has been accessed.
     */
    private fun openStorePage(activity: Activity) {
        // Set before starting any activity, so further requests stop even if opening the page
        // throws.
        store.putBoolean(PREF_STORE_PAGE_OPENED, true)
        try {
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorroza.android.squarespaceapp"))
            )
        } catch (e: ActivityNotFoundException) {
            // Used when no installed app handles the market scheme; an exception here is not
            // caught.
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorroza.android.squarespaceapp"))
            )
        }
    }

    companion object {
        /**
         * 12 * 7 * 24 * 60 * 60 * 1000 = 7,257,600,000 ms, beyond Int range, hence the Long
         * literal.
         */
        const val TWELVE_WEEKS: Long = 12L * 7 * 24 * 60 * 60 * 1000
        /**
         * These keys live in the lifetime store; renaming one loses the answers already stored
         * under it.
         */
        const val PREF_STORE_PAGE_OPENED = "InAppReviewManager_store_page_opened"
        const val PREF_DONT_ASK_AGAIN = "InAppReviewManager_dont_ask_again"
        const val PREF_LAST_REQUEST_TIME = "InAppReviewManager_last_request_time"
    }

}
