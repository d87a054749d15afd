/*
 * Turns screen requests into navigation from the single injected Activity, which is the only state
 * the methods share. Most methods build an Intent through the target screen's factory and pass it
 * to TransitionUtils.transitionDeeper, passing false where the transition should not animate.
 * Dialog and bottom-sheet methods first ask getFragmentActivity for a FragmentActivity that is at
 * least STARTED, and return without showing anything if there is none. Other requests are
 * forwarded to the injected sub-routers and helpers, and fixed or provided web pages open in a
 * Custom Tab.
 */
package com.lorroza.android.squarespaceapp.ui.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
import com.lorroza.android.analytics.ui.util.TransitionUtils as CxTransitionUtils
import com.lorroza.android.asset.push.AssetDropDeeplink
import com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment
import com.lorroza.android.asset.ui.AssetUploadDialogFragment
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity
import com.lorroza.android.commerce.pos.PosActivity
import com.lorroza.android.commerce.push.CommercePushNotification
import com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageActivity
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivityExtras
import com.lorroza.android.inventory.ui.fragments.StoreProductListFragment
import com.lorroza.android.inventory.ui.fragments.ProductPage
import com.lorroza.android.inventory.ui.router.FragmentRoute
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.push.PushNotification
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorActivity
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.dev.ui.router.DeveloperRouter
import com.lorroza.android.squarespaceapp.external.ZendeskFactory
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.marketing.MarketingMessage
import com.lorroza.android.squarespaceapp.ui.activities.AddCollectionActivity
import com.lorroza.android.squarespaceapp.ui.activities.AddEventItemActivity
import com.lorroza.android.squarespaceapp.ui.activities.AddToMemberAreaActivity
import com.lorroza.android.squarespaceapp.ui.activities.BlogCommentsActivity
import com.lorroza.android.squarespaceapp.ui.activities.BrowserActivity
import com.lorroza.android.squarespaceapp.ui.activities.CommerceUniversalSearchActivity
import com.lorroza.android.squarespaceapp.ui.activities.FeaturesMessagingActivity
import com.lorroza.android.squarespaceapp.ui.activities.FeedbackActivity
import com.lorroza.android.squarespaceapp.ui.activities.LogoutActivity
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.activities.NotificationSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.OnboardingActivity
import com.lorroza.android.squarespaceapp.ui.activities.RecycleBinActivity
import com.lorroza.android.squarespaceapp.ui.activities.SiteListActivity
import com.lorroza.android.squarespaceapp.ui.activities.StartupActivity
import com.lorroza.android.squarespaceapp.ui.fragments.BlogEditorOptInDialogFragment
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment
import com.lorroza.android.squarespaceapp.ui.fragments.GetStartedBottomSheetDialogFragment
import com.lorroza.android.squarespaceapp.ui.fragments.MarketingDialogFragment
import com.lorroza.android.squarespaceapp.ui.fragments.SiteMigrationDialogFragment
import com.lorroza.android.squarespaceapp.util.AppReviewManager
import com.lorroza.android.squarespaceapp.util.PrivacyPolicyUrlProvider
import com.lorroza.android.squarespaceapp.util.TermsOfServiceUrlProvider
import com.lorroza.android.squarespaceapp.util.TransitionUtils
import com.lorroza.android.squarespaceapp.util.TransitionUtils.transitionFragmentDeeper
import com.lorroza.android.statsig.ui.StatsigConsoleActivity
import com.lorroza.android.tracker.operational.OpEventLogger

import java.io.InvalidClassException

import javax.inject.Inject

/**
 * Implements RouteResolver and is built by injection around one Activity, so every method
 * navigates from that activity and each hosting screen needs its own instance.
 */
class Router @Inject constructor(
    private val activity: Activity,
    private val externalRouter: ExternalRouter,
    private val settingsRouter: SettingsRouter,
    private val contentRouter: ContentRouter,
    private val previewRouter: PreviewRouter,
    private val managerRouter: ManagerRouter,
    private val mobileWebEditorRouter: MobileWebEditorRouter,
    private val developerRouter: DeveloperRouter,
    private val zendeskFactory: ZendeskFactory,
    private val siteCreationScreenHelper: SiteCreationScreenHelper,
    private val opEventLogger: OpEventLogger,
    private val onboardingScreenHelper: OnboardingScreenHelper,
    private val termsOfServiceUrlProvider: TermsOfServiceUrlProvider,
    private val privacyPolicyUrlProvider: PrivacyPolicyUrlProvider,
    private val marketingMessageRepository: MarketMessageRepository,
    private val mobileWebPagesChecker: MobileWebPagesChecker,
    private val appReviewManager: AppReviewManager,
): RouteResolver {

    // Sub-Routers
    fun startSettings() = settingsRouter
    /**
     * These accessors return the injected sub-router itself and start nothing; the caller picks
     * the destination by calling its methods. The zero-argument startSettings above is distinct
     * from the startSettings(type, collectionId) overload further down.
     */
    fun startPreview(): PreviewRouter = previewRouter
    fun startManager(): ManagerRouter = managerRouter
    fun startExternal() = externalRouter

    /**
     * Only finishes the hosting activity; later calls on this router still use that same finished
     * activity.
     */
    fun closeScreen() {
        activity.finish()
    }

    /**
     * Holds the class logger and the two fixed URLs opened by startTemplateFaqScreen and
     * startThirdPartyDisclosureScreen.
     */
    companion object {
        private val LOG = Logger(Router::class.java)
        private const val TEMPLATE_FAQ = "https://support.sitebuilder.example/hc/en-us/articles/360002093708#toc-requirements"
        private const val THIRD_PARTY_LIBS = "https://software-licenses.sitebuilder.example"
    }

    /**
     * Launches StartupActivity without animation and only then finishes the current activity, so
     * pressing back from startup does not return here.
     */
    fun startStartupScreen() {
        TransitionUtils.transitionDeeper(activity, StartupActivity.getIntent(activity), false)
        activity.finish()
    }

    /**
     * Opens LogoutActivity without animation and leaves the current activity running;
     * startForcedLogoutScreen differs only by passing true to getIntent.
     */
    fun startLogoutScreen() {
        TransitionUtils.transitionDeeper(activity, LogoutActivity.getIntent(activity), false)
    }

    fun startForcedLogoutScreen() {
        TransitionUtils.transitionDeeper(activity, LogoutActivity.getIntent(activity, true), false)
    }

    /**
     * Uses the default animated transition; startMainScreenNoAnim below passes false instead.
     */
    fun startMainScreen() {
        TransitionUtils.transitionDeeper(activity, MainNavigationActivity.getIntent(activity))
    }

    /**
     * JvmOverloads gives Java callers a no-argument version. A non-null notification selects the
     * getIntent overload that carries it; null selects the plain intent, and both open without
     * animation.
     */
    @JvmOverloads
    fun startMainScreenNoAnim(pushNotification: PushNotification? = null) {
        val intent = if (pushNotification != null) {
            MainNavigationActivity.getIntent(activity, pushNotification)
        } else MainNavigationActivity.getIntent(activity)
        TransitionUtils.transitionDeeper(activity, intent, false)
    }

    /**
     * The intent is built from the notification's orderId and websiteId alone, and the screen
     * opens without animation.
     */
    fun showOrderDetailsFromNotification(notification: CommercePushNotification.NewOrder) {
        OrderDetailActivity.createIntent(
            activity,
            orderId = notification.orderId,
            websiteId = notification.websiteId,
        ).also {
            TransitionUtils.transitionDeeper(activity, it, false)
        }
    }

    /**
     * Same as the stock-depleted handler below except for pushType LOW_STOCK, which tags the
     * product screen with the alert that opened it; productId, sku and websiteId come straight
     * from the notification.
     */
    fun showProductDetailsFromLowStockNotification(notification: CommercePushNotification.LowStock) {
        ProductDetailsActivity.createIntent(
            activity,
            ProductDetailsAction.ViewProduct(
                productId = notification.productId,
                variantSku = notification.sku,
                websiteId = notification.websiteId,
                pushType = ProductDetailsActivityExtras.PushType.LOW_STOCK
            )
        ).also {
            TransitionUtils.transitionDeeper(activity, it, false)
        }
    }

    /**
     * Differs from the low-stock handler only by pushType STOCK_DEPLETED.
     */
    fun showProductDetailsFromStockDepletedNotification(notification: CommercePushNotification.StockDepleted) {
        ProductDetailsActivity.createIntent(
            activity,
            ProductDetailsAction.ViewProduct(
                productId = notification.productId,
                variantSku = notification.sku,
                websiteId = notification.websiteId,
                pushType = ProductDetailsActivityExtras.PushType.STOCK_DEPLETED
            )
        ).also {
            TransitionUtils.transitionDeeper(activity, it, false)
        }
    }

    fun startSiteChooserScreen() {
        TransitionUtils.transitionDeeper(activity, SiteListActivity.getIntent(activity))
    }

    /**
     * Starts OnboardingActivity directly without animation, while startOnboarding below leaves the
     * launch to onboardingScreenHelper.
     */
    fun startWelcomeScreenNoAnim() {
        TransitionUtils.transitionDeeper(activity, OnboardingActivity.getIntent(activity), false)
    }

    fun startOnboarding() {
        onboardingScreenHelper.launchWelcomeActivity(activity)
    }

    fun startRecycleBinScreen() {
        TransitionUtils.transitionDeeper(activity, RecycleBinActivity.getIntent(activity))
    }

    fun startFeedbackScreen(feedbackOption: FeedbackOption) {
        TransitionUtils.transitionDeeper(activity, FeedbackActivity.getIntent(activity, feedbackOption))
    }

    fun startBlogCommentsScreen(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, BlogCommentsActivity.getIntent(activity, collectionId))
    }

    fun startFeaturesMessagingScreen() {
        TransitionUtils.transitionDeeper(activity, FeaturesMessagingActivity.getIntent(activity))
    }

    /**
     * Both parent values are optional and reach AddCollectionActivity.getIntent unchanged, nulls
     * included.
     */
    fun startAddNewCollectionScreen(
        sectionId: String,
        parentCollectionId: String? = null,
        parentCollectionTypeName: String? = null
    ) {
        val intent = AddCollectionActivity.getIntent(activity, sectionId, parentCollectionId, parentCollectionTypeName)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    fun startAddToMemberAreaScreen(parentCollectionId: String) {
        val intent = AddToMemberAreaActivity.getIntent(activity, parentCollectionId)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    fun startAddEventItemScreen(websiteId: String, collectionId: String, authorId: String) {
        val intent = AddEventItemActivity.getIntent(activity, websiteId, collectionId, authorId)
        TransitionUtils.transitionDeeper(activity, intent)
    }

    /**
     * JvmOverloads exposes the default urlId, contentItemId and mode to Java callers.
     */
    @JvmOverloads
    fun startContent(
        type: TemplateItemType,
        collectionId: String,
        urlId: String? = null,
        contentItemId: String? = null,
        mode: ContentMode = ContentMode.Preview()
    ) {
        // With mobile web pages on, only urlId is used and type, collectionId, contentItemId and
        // mode are ignored. Otherwise contentRouter gets everything except urlId. For example,
        // startContent(BLOG, "c1", urlId = "about") with the checker on calls
        // mobileWebEditorRouter.forPage("about").
        if (mobileWebPagesChecker.mobileWebPagesEnabled()) {
            startMobileWebEditor(urlId)
        } else {
            contentRouter.forContent(type, collectionId, contentItemId, mode)
        }
    }

    fun closeManager() {
        managerRouter.forClose()
    }

    /**
     * Reopens whatever content contentRouter currently holds, in Preview mode unless a mode is
     * given.
     */
    @JvmOverloads
    fun openContent(mode: ContentMode = ContentMode.Preview()) {
        contentRouter.forCurrentContent(mode)
    }

    /**
     * Maps each supported item type to one settings screen, and some share a screen: GALLERY_BLOCK
     * goes to forGallery and INDEX to forPage. Any type not listed only logs a warning and opens
     * nothing.
     */
    fun startSettings(type: TemplateItemType, collectionId: String) {
        when (type) {
            TemplateItemType.BLOG -> settingsRouter.forBlog(collectionId)
            TemplateItemType.GALLERY,
            TemplateItemType.GALLERY_BLOCK -> settingsRouter.forGallery(collectionId)
            TemplateItemType.EVENTS -> settingsRouter.forEvent(collectionId)
            TemplateItemType.PAGE,
            TemplateItemType.INDEX -> settingsRouter.forPage(collectionId)
            TemplateItemType.FOLDER,
            TemplateItemType.FOLDERS -> settingsRouter.forFolder(collectionId)
            TemplateItemType.PRODUCTS -> settingsRouter.forProductPage(collectionId)
            else -> LOG.warn("Settings not supported for $type")
        }
    }

    /**
     * Builds a new router and configuration from zendeskFactory on every call and hands both to
     * the landing activity launch.
     */
    fun startHelpScreen() {
        zendeskFactory.buildRouter().startZendeskLandingActivity(activity, zendeskFactory.buildConfiguration())
    }

    /**
     * The URL is read from the provider at call time. Each web-page method creates its own
     * CustomTabActivityHelper with opEventLogger and uses the lightest_base toolbar colour.
     */
    fun startTermsOfServiceScreen() {
        val uri = Uri.parse(termsOfServiceUrlProvider.getUrl())
        CustomTabActivityHelper(opEventLogger).loadUri(activity, uri, toolbarColor = R.color.lightest_base)
    }

    fun startPrivacyPolicyScreen() {
        val uri = Uri.parse(privacyPolicyUrlProvider.getUrl())
        CustomTabActivityHelper(opEventLogger).loadUri(activity, uri, toolbarColor = R.color.lightest_base)
    }

    fun startThirdPartyDisclosureScreen() {
        val uri = Uri.parse(THIRD_PARTY_LIBS)
        CustomTabActivityHelper(opEventLogger).loadUri(activity, uri, toolbarColor = R.color.lightest_base)
    }

    fun startTemplateFaqScreen() {
        val uri = Uri.parse(TEMPLATE_FAQ)
        CustomTabActivityHelper(opEventLogger).loadUri(activity, uri, toolbarColor = R.color.lightest_base)
    }

    /**
     * The developer entries here and below forward to developerRouter unchanged.
     */
    fun startDeveloperSettings() {
        developerRouter.startDeveloperSettings()
    }

    fun startCreateIssueDialog() {
        developerRouter.startCreateIssueDialog()
    }

    fun startJiraSettingsDialog() {
        developerRouter.startJiraSettingsDialog()
    }

    fun startDesignSystemActivity() {
        developerRouter.startDesignSystemActivity()
    }

    fun startMobileEditorActivity() {
        developerRouter.startMobileEditorActivity()
    }

    /**
     * A null pageUrlId is passed straight to forPage.
     */
    fun startMobileWebEditor(pageUrlId: String? = null) {
        mobileWebEditorRouter.forPage(pageUrlId)
    }

    /**
     * Looks the message up by id; if the repository has none, a warning is logged and nothing is
     * shown. Passing the found MarketingMessage selects the private overload below by its
     * parameter type.
     */
    fun showMarketingMessage(messageId: String) {
        val message = marketingMessageRepository.getMessage(messageId)
        if (message != null) {
            showMarketingMessage(message)
        } else {
            LOG.warn("Unable to display marketing message. Could not find content for $messageId")
        }
    }

    /**
     * Shows the dialog only when getFragmentActivity returns a started FragmentActivity; TAG names
     * the fragment in the FragmentManager.
     */
    private fun showMarketingMessage(message: MarketingMessage) {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        MarketingDialogFragment.create(message).show(fm, MarketingDialogFragment.TAG)
    }

    fun startSiteCreationScreen() {
        siteCreationScreenHelper.startSiteCreationActivity(activity)
    }

    fun startNotificationSettingsActivity() {
        TransitionUtils.transitionDeeper(activity, NotificationSettingsActivity.getIntent(activity))
    }

    /**
     * Uses the analytics module's TransitionUtils, imported as CxTransitionUtils, instead of the
     * app's own.
     */
    fun startTrafficAlertsPromo() {
        CxTransitionUtils.transitionDeeper(activity, TrafficAlertsPromoActivity.getStartIntent(activity))
    }

    /**
     * The product list fragment is supplied through the provider lambda, so
     * transitionFragmentDeeper decides when to create it inside fragmentPlaceholder under
     * StoreProductListFragment.TAG.
     */
    fun startProductsPage(collectionId: String, collectionName: String) {
        activity.transitionFragmentDeeper(
            fragmentPlaceholder = R.id.fragmentPlaceholder,
            route = FragmentRoute(
                tag = StoreProductListFragment.TAG,
                provider = { StoreProductListFragment.create(ProductPage(collectionId, collectionName)) },
            )
        )
        // After the fragment transition is requested, the current content is told to close with
        // ContentMode.Close.
        contentRouter.forCurrentContent(ContentMode.Close)
    }

    /**
     * Creates the picker sheet with a null argument and shows it only when a started
     * FragmentActivity is available.
     */
    fun startImagePickerView() {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        AssetPickerBottomSheetFragment.create(null).show(
            fm,
            AssetPickerBottomSheetFragment.TAG
        )
    }

    /**
     * Sends an implicit ACTION_VIEW intent with the deep-link Uri built from websiteId and jobId,
     * so Android resolves the handler; if nothing can handle it, startActivity throws
     * ActivityNotFoundException.
     */
    fun startAssetDrop(websiteId: String, jobId: String) {
        Intent(Intent.ACTION_VIEW, AssetDropDeeplink.create(websiteId, jobId)).run {
            activity.startActivity(this)
        }
    }

    /**
     * On API 30 (R) and above, the activity must be a MainNavigationActivity or the cast throws
     * ClassCastException. Below that, PickerActivity is started for images with the flag false and
     * request code 4096, and the result returns to the activity's onActivityResult under that
     * code.
     */
    fun showLegacyImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (activity as MainNavigationActivity).launchImagePicker()
        } else {
            activity.startActivityForResult(
                PickerActivity.newIntent(activity, MimeType.IMAGE, false),
                4096
            )
        }
    }
    /**
     * Passes the Uri list and fromExternalApp to the dialog with null in between; if there is no
     * started FragmentActivity, nothing is shown.
     */
    fun startAssetUploadView(uriList: List<Uri>, fromExternalApp: Boolean) {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        AssetUploadDialogFragment.create(uriList, null, fromExternalApp).show(
            fm,
            AssetUploadDialogFragment.TAG
        )
    }

    /**
     * Shown only when getFragmentActivity succeeds; otherwise the call does nothing beyond the
     * warning getFragmentActivity logs.
     */
    fun startGetStartedView() {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        GetStartedBottomSheetDialogFragment.create().show(fm, GetStartedBottomSheetDialogFragment.TAG)
    }

    fun startSellSheetView() {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        CommerceSellSheetFragment.create().show(
            fm,
            CommerceSellSheetFragment.TAG
        )
    }


    fun startDiscountScreen() {
        // discountId is null here, so no discount is preselected. The flag records entry from
        // advanced features.
        TransitionUtils.transitionDeeper(activity, DiscountDetailsActivity.createIntent(activity, discountId = null, isNonCommerceTabEntry = true))
    }

    /**
     * Plain POS entry; showPosSquareSetup below differs only by passing true to createIntent.
     */
    fun showPosScreen() {
        TransitionUtils.transitionDeeper(activity, PosActivity.createIntent(activity))
    }

    fun showPosSquareSetup() {
        TransitionUtils.transitionDeeper(activity, PosActivity.createIntent(activity, true))
    }

    fun startSelectProductPageScreen() {
        TransitionUtils.transitionDeeper(activity, SelectProductPageActivity.createIntent(activity))
    }

    fun startSelectProductTypeScreen(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, SelectProductTypeActivity.createIntent(activity, collectionId))
    }

    /**
     * Opens the URL in the app's own BrowserActivity, unlike the Custom Tab methods above.
     */
    fun startInAppBrowser(url: String) {
        TransitionUtils.transitionDeeper(activity, BrowserActivity.getIntent(activity, url))
    }

    fun startCommerceSearchScreen() {
        TransitionUtils.transitionDeeper(activity, CommerceUniversalSearchActivity.getIntent(activity))
    }

    /**
     * JvmOverloads exposes the defaults to Java callers. When postId is non-null, the activity
     * must be a MainNavigationActivity for closePreview, or the cast throws. When postId is null,
     * closePreview is skipped, and blogId may also be null.
     */
    @JvmOverloads
    fun startBlogEditorPostScreen(blogId: String? = null, postId: String? = null, isWip: Boolean = false) {
        postId?.let {
            // Make sure the previous preview is closed before transitioning to the next post
            (activity as MainNavigationActivity).closePreview()
        }
        TransitionUtils.transitionDeeper(activity, BlogEditorActivity.createIntent(activity, blogId, postId, isWip))
    }

    /**
     * onDismiss is forwarded to the dialog. If no started FragmentActivity is available, the
     * method returns early, no dialog appears and onDismiss is never called.
     */
    fun showBlogEditorOptDialog(blogId: String, postId: String? = null, onDismiss: () -> Unit) {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        BlogEditorOptInDialogFragment.create(blogId, postId, onDismiss).show(
            fm,
            BlogEditorOptInDialogFragment.TAG
        )
    }

    /**
     * Shown only from a started FragmentActivity, under SiteMigrationDialogFragment.TAG.
     */
    fun showSiteMigrationDialog() {
        val fragmentActivity = getFragmentActivity() ?: return
        val fm = fragmentActivity.supportFragmentManager ?: return
        SiteMigrationDialogFragment.create().show(fm, SiteMigrationDialogFragment.TAG)
    }

    fun showStatsigConsole() {
        TransitionUtils.transitionDeeper(activity, StatsigConsoleActivity.getIntent(activity))
    }

    /**
     * forceLaunch has a default but comes before the required source, so Kotlin callers name
     * source or pass both. The trailing lambda opens the NEGATIVE feedback screen, and
     * appReviewManager decides whether and when to call it.
     */
    fun requestAppReview(forceLaunch: Boolean = false, source: AppReviewManager.Source) {
        appReviewManager.requestReview(
            activity = activity,
            forceLaunch = forceLaunch,
            source = source,
        ) {
            startFeedbackScreen(FeedbackOption.NEGATIVE)
        }
    }

    /**
     * Returns the activity only when it is a FragmentActivity whose lifecycle is STARTED or
     * RESUMED; otherwise it logs a warning and returns null, which the dialog methods treat as a
     * signal to show nothing.
     */
    private fun getFragmentActivity(): FragmentActivity? {
        return (activity as? FragmentActivity)?.let {
            // isAtLeast(STARTED) accepts STARTED and RESUMED, so CREATED or DESTROYED activities
            // give null.
            it.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
                .also { act ->
                    if (act == null) {
                        // The IllegalStateException is created only to put a stack trace in the
                        // log and is never thrown.
                        LOG.warn("You are trying to make a fragment transaction when the lifecycle state is not at least STARTED", IllegalStateException("You are trying to make a fragment transaction when the lifecycle state is not at least STARTED"))
                    }
                }
        } ?: run {
            // Likewise the InvalidClassException is only logged, never thrown, and the method
            // returns null.
            LOG.warn("activity is not of the right type. It should be of type FragmentActivity", InvalidClassException("activity is not of the right type. It should be of type FragmentActivity"))
            null
        }
    }
}
