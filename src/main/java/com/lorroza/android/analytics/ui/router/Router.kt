/*
 * Centralises screen navigation for one injected Activity. Each start method asks the target
 * activity's static factory for an Intent and hands it to TransitionUtils, or, for the NoAnim
 * variants, starts it directly and cancels the transition animation. Help screens go through a
 * Zendesk router and configuration that ZendeskFactory builds anew on each call, and plain pages
 * go to WebViewHelper through openUrl. The only shared state is the activity: it is the context
 * for every Intent, the one that is finished or restarted, and the receiver of the permission
 * result.
 */
package com.lorroza.android.analytics.ui.router

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ZendeskFactory
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity
import com.lorroza.android.analytics.ui.activities.OverviewActivity
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity
import com.lorroza.android.analytics.ui.activities.SiteListActivity
import com.lorroza.android.analytics.ui.activities.StartupActivity
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity
import com.lorroza.android.analytics.ui.activities.WelcomeActivity
import com.lorroza.android.analytics.ui.compose.product.ProductFilterActivity
import com.lorroza.android.analytics.ui.util.TransitionUtils
import com.lorroza.android.analytics.ui.util.WebViewHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.deeplink2.MobileWebPageDeeplink
import java.io.InvalidClassException
import javax.inject.Inject

/**
 * Every method acts on the activity given here, so a different screen needs its own Router
 * instance.
 */
class Router @Inject constructor(
        private val activity: Activity,
        private val zendeskFactory: ZendeskFactory,
        private val webViewHelper: WebViewHelper
) {

    /**
     * Logger tagged with this class, used only when the permission request fails.
     */
    private val log = Logger(Router::class)

    /**
     * PERMISSION_REQUEST_CODE is public so the activity's onRequestPermissionsResult can tell this
     * request's answer apart from others; the page constants are private and reached only through
     * the show methods.
     */
    companion object {
        // Request code used for the notification permission request
        const val PERMISSION_REQUEST_CODE = 1280

        // Pages of the older stand-alone app's settings drawer (the app's English terms and
        // privacy pages and its licences page; the glossary's address is a placeholder)
        private const val TERMS_OF_SERVICE = "https://www.lorroza.com/terms-of-service"
        private const val PRIVACY_POLICY = "https://www.lorroza.com/privacy/"
        private const val GLOSSARY = "https://support.sitebuilder.example/hc/en-us/articles/analytics-glossary"
        private const val THIRD_PARTY_LIBRARIES = "https://software-licenses.sitebuilder.example"
    }

    @Throws(InvalidClassException::class)
    fun popFragment() {
        // Only a FragmentActivity owns a support fragment manager; popBackStack is queued rather
        // than run at once.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.popBackStack()
        } else {
            // Any other activity type fails with an exception instead of the pop being silently
            // ignored.
            throw InvalidClassException("activity is not of type FragmentActivity when it should be!")
        }
    }

    fun closeScreen() {
        // Finishes the hosting activity, so the one below it in the task, if any, becomes visible.
        activity.finish()
    }

    /**
     * Requests notification permissions when the user is on Android 13 or higher
     * @return whether the request was done
     */
    fun requestPushNotificationsPermission(): Boolean {
        try {
            // POST_NOTIFICATIONS exists only from API 33, so below that nothing is requested and
            // the method falls through to false: on API 32 the result is false, on API 33 it is
            // true unless requestPermissions throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The user's answer arrives later in the activity's permission callback with
                // PERMISSION_REQUEST_CODE; true only means the request was made, not that
                // permission was granted.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    PERMISSION_REQUEST_CODE
                )

                return true
            }
        } catch (e: Exception) {
            // A thrown exception is logged and swallowed, so callers get false just as on older
            // Android versions.
            log.error(e) { "Error when requesting notifications permission." }
        }

        return false
    }

    fun startStartupActivity() {
        // StartupActivity is started with a plain explicit Intent rather than a factory, so no
        // extras are attached.
        TransitionUtils.transitionDeeper(activity, Intent(activity, StartupActivity::class.java))
    }

    fun startWelcomeScreen() {
        TransitionUtils.transitionDeeper(activity, WelcomeActivity.getIntent(activity))
    }

    fun startWelcomeScreenNoAnim() {
        // Bypasses TransitionUtils; overridePendingTransition(0, 0) must come right after
        // startActivity to cancel the default animation.
        activity.startActivity(WelcomeActivity.getIntent(activity))
        activity.overridePendingTransition(0, 0)
    }

    fun startSiteChooserScreen(clearBackStack: Boolean) {
        // clearBackStack is only forwarded; how it changes the Intent is up to SiteListActivity's
        // factory.
        TransitionUtils.transitionDeeper(activity, SiteListActivity.getStartIntent(activity, clearBackStack))
    }

    /**
     * Called once a site is chosen after signing in, so the overview starts a fresh task.
     */
    fun startOverviewScreen() {
        // Passes true to getIntent, unlike startOverviewScreenNoAnim, which relies on the
        // factory's default.
        TransitionUtils.transitionDeeper(activity, OverviewActivity.getIntent(activity, true))
    }

    fun startOverviewScreenNoAnim() {
        activity.startActivity(OverviewActivity.getIntent(activity))
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The four show methods differ only in the constant they pass to openUrl.
     */
    fun showTOS() = openUrl(TERMS_OF_SERVICE)

    fun showPrivacyPolicy() = openUrl(PRIVACY_POLICY)

    fun showGlossary() = openUrl(GLOSSARY)

    fun showThirdPartyLibraries() = openUrl(THIRD_PARTY_LIBRARIES)

    fun startZendeskActivity() {
        // A fresh Zendesk router and configuration are built on each call; nothing is cached
        // between calls.
        zendeskFactory.buildRouter().startZendeskLandingActivity(activity, zendeskFactory.buildConfiguration())
    }

    fun startZendeskContactUsActivity() {
        zendeskFactory.buildRouter().startZendeskContactUsActivity(activity, zendeskFactory.buildConfiguration())
    }

    fun startTrafficOverviewDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TrafficOverviewDetailsActivity.createIntent(activity))
    }

    /**
     * Overload that forwards an AggregationMetric to the factory; the no-argument version above
     * passes none.
     */
    fun startTrafficOverviewDetailsScreen(metric: AggregationMetric) {
        TransitionUtils.transitionDeeper(activity, TrafficOverviewDetailsActivity.createIntent(activity, metric))
    }

    fun startPurchaseFunnelDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, PurchaseFunnelDetailsActivity.getIntent(activity))
    }

    fun startAbandonedCartDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, AbandonedCartDetailsActivity.getIntent(activity))
    }

    fun startCommerceOverviewDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, CommerceOverviewDetailsActivity.getIntent(activity))
    }

    fun startPopularContentDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, PopularContentDetailsActivity.getIntent(activity))
    }

    fun startTrafficSourcesDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TrafficSourcesDetailsActivity.getIntent(activity))
    }

    fun startDeviceTypeDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, DeviceTypeDetailsActivity.getIntent(activity))
    }

    fun startTopProductsDetailsScreen() {
        TransitionUtils.transitionDeeper(activity, TopProductsDetailsActivity.getIntent(activity))
    }

    fun openUrl(url: String) {
        // Loading is delegated to WebViewHelper with the activity as context, so how the page is
        // shown is decided there.
        webViewHelper.loadUrl(activity, url)
    }

    fun openPageInMobileWebEditor(pageUrlId: String) {
        // removePrefix strips one leading slash only when present: "/blog" becomes "blog", "blog"
        // stays as it is, and "//blog" becomes "/blog".
        TransitionUtils.transitionDeeper(activity, MobileWebPageDeeplink(pageUrlId.removePrefix("/")).toIntent())
    }

    fun restartActivity() {
        // The intent is read before finish so the new instance starts with the same action and
        // extras as the current one.
        val intent = activity.intent
        // Finishing first and then starting the same intent replaces this instance; the zero
        // transition hides the swap.
        activity.finish()
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    fun startActivityLogDetailsScreen() {
        val intent = ActivityLogDetailsActivity.getIntent(activity)
        // Unlike the other starts, this one uses the for-result variant with 600 as the code;
        // whatever handles the returned result must compare against the same literal.
        TransitionUtils.transitionDeeperForResult(activity, intent, 600)
    }

    fun startIpDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, IpDetailsActivity.getIntent(activity))
    }

    fun startProductListActivity() {
        TransitionUtils.transitionDeeper(activity, ProductFilterActivity.getIntent(activity))
    }

    fun startSubscribersDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, SubscribersDetailsActivity.getIntent(activity))
    }

    fun startGeographyOverviewDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, GeographyOverviewDetailsActivity.getStartIntent(activity))
    }

    fun startFormConversionsDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, FormConversionsDetailsActivity.getStartIntent(activity))
    }

    fun startFormConversionsSingleDetailsActivity(id: String) {
        // Form and button single-details both open ConversionsSingleDetailsActivity; only the
        // factory method, getFormIntent or getButtonIntent, tells the screen which kind the id
        // belongs to.
        val intent = ConversionsSingleDetailsActivity.getFormIntent(activity, id)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    fun startButtonConversionsSingleDetailsActivity(id: String) {
        val intent = ConversionsSingleDetailsActivity.getButtonIntent(activity, id)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    fun startButtonConversionsDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, ButtonConversionsDetailsActivity.getStartIntent(activity))
    }

    fun startAppFeedbackActivity(description: Int) {
        TransitionUtils.transitionDeeper(activity, AppFeedbackActivity.getStartIntent(activity, description))
    }

    fun startAnomalyFeedbackActivity(helpul: Boolean, anomalyDate: Long) {
        // Both the helpul flag and the anomalyDate value are passed unchanged to the feedback
        // screen's factory.
        val intent = AnomalyFeedbackActivity.getStartIntent(activity, helpul, anomalyDate)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    fun startZendeskArticleActivity(articleId: Long) {
        // Opens a single help article by id; unlike the landing and contact-us screens, it passes
        // no configuration.
        zendeskFactory.buildRouter().startZendeskArticleActivity(activity, articleId)
    }

    fun startPushSettingsActivity() {
        TransitionUtils.transitionDeeper(activity, PushSettingsActivity.getStartIntent(activity))
    }

    fun startSingleSitePushSettingsActivity(siteTitle: String, siteIdentifier: String) {
        // Same screen that AppRouter opens, but started from this activity through
        // TransitionUtils, so no new-task flag is added here.
        TransitionUtils.transitionDeeper(activity, SingleSitePushSettingsActivity.getStartIntent(activity, siteTitle, siteIdentifier))
    }

    fun startGoogleSearchDetailsActivity() {
        TransitionUtils.transitionDeeper(activity, GoogleSearchDetailsActivity.getStartIntent(activity))
    }

    fun startGoogleSearchAuthActivity() {
        TransitionUtils.transitionDeeper(activity, GoogleSearchAuthActivity.getStartIntent(activity))
    }

    fun startAnomalyPromoActivity() {
        TransitionUtils.transitionDeeper(activity, TrafficAlertsPromoActivity.getStartIntent(activity))
    }

    fun startAnomalyReportDetails(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        TransitionUtils.transitionDeeper(activity, AnomalyReportDetailsActivity.getStartIntent(activity, selectedAnomalyTimestamp, isPositive))
    }

    fun startActivityStack(intentStack: List<Intent>) {
        // TaskStackBuilder builds a back stack from the list: intents go in list order, the last
        // one is shown, and Back walks toward the first.
        val taskStackBuilder = TaskStackBuilder.create(activity)
        // An empty list makes startActivities throw IllegalStateException, so callers must pass at
        // least one intent.
        addAllIntents(taskStackBuilder, intentStack).startActivities()
        // Disable the transition animation
        activity.overridePendingTransition(0, 0)
    }

    fun goToPlayStore() {
        // The app's own package name fills both store links, so either one points to this app's
        // listing.
        val packageName = activity.packageName

        try {
            // The market scheme opens the store app directly; on a device with no handler for it,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Fallback: the same listing as a web page, for a browser to open.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun addAllIntents(builder: TaskStackBuilder, intents: List<Intent>): TaskStackBuilder {
        // Returns the same builder so startActivityStack can chain startActivities on it.
        intents.forEach { builder.addNextIntent(it) }
        return builder
    }
}
