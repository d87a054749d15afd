/*
 * Builds the editor's view models and its WebView bridge from a StandInAppParts, wiring the
 * classes the app's modules wire. All the work happens in init, which reads schedulers,
 * repositories, loggers and clients from app, and the four public vals are assigned there once.
 * EditorViewModel is built first, then the sheet and rich-text view models on a React context. The
 * bridge comes last, because EditorBridgeFactory.create needs webView and all three view models.
 */
package com.lorroza.android.squarespaceapp

import android.webkit.WebView
import com.lorroza.android.api.dynamic.DynamicClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.facebook.react.bridge.ReactApplicationContext
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.conversion.BlockConverter
import com.lorroza.android.squarespaceapp.conversion.EditorToolbarButtonConverter
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.external.SiteUrlAssembler
import com.lorroza.android.squarespaceapp.external.SiteUrlBuilderFactory
import com.lorroza.android.squarespaceapp.featureflags.SimplifiedBlockDrawerFeatureFlag
import com.lorroza.android.squarespaceapp.hybrid.HybridEventLogger
import com.lorroza.android.squarespaceapp.hybrid.HybridFeatureFlagRepository
import com.lorroza.android.squarespaceapp.javascript.module.JavascriptModule
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesNotificationManager
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.UnsavedStateRepository
import com.lorroza.android.squarespaceapp.repository.conversion.EventItemEntityConverter
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.squarespaceapp.ui.supplementary.EditorRequestInterceptor
import com.lorroza.android.squarespaceapp.viewmodel.RteViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorBridgeNetworkDelegate
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.*
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.reactnative.jsf.JsfMessenger
import com.lorroza.reactnative.rte.module.RteToolbarManager
import com.lorroza.reactnative.toolkit.context.asContextProvider
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger
import com.lorroza.stub.server.STAND_IN_ENV
import android.content.Context
import javax.inject.Provider
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridgeFactory

/**
 * The editor's view models and its bridge to [webView], built as the app's modules build them over [app]'s parts (the editor
 * fragment joins the same pieces): the page's messages reach [bridge], the bridge's scripts land in [webView].
 */
class EditorParts(app: StandInAppParts, webView: WebView, unsavedStates: UnsavedStateRepository) {
    /**
     * The view model the bridge is created over; it is assigned only in init.
     */
    val editor: EditorViewModel
    val sheet: EditorSheetViewModel
    val rte: RteViewModel
    /**
     * Joins webView to the three view models, so it is created last in init.
     */
    val bridge: EditorBridge

    /**
     * with(app) lets app's members, such as authStore, featureClient and schedulers, be read
     * unqualified throughout.
     */
    init { with(app) {
        val gson = StoreModule().providesGson()
        // Network and main-thread schedulers from app's threading. They are handed to the
        // unsaved-state manager, the blog-post behavior, EditorViewModel and RteViewModel.
        val io = threading.providesNetworkScheduler()
        val main = threading.providesMainThreadScheduler()
        // layouts is shared by BehaviorFactory and every behavior it provides, so they all read
        // one repository.
        val layouts = SiteLayoutRepository(appClient, authStore, siteConfigRepository, false)
        // One unsaved-state manager over the caller's repository, shared by EditorViewModel and
        // the collection, index, blog-post and event behaviors.
        val unsaved = EditorUnsavedStateManager(authStore, unsavedStates, io)
        val blogPosts = BlogPostRepository(appClient, authStore, databases.providesBlogPostDao(cacheDatabase), siteConfigRepository)
        val events = EventRepository(appClient, authStore, databases.providesEventItemsDao(cacheDatabase), EventItemEntityConverter())
        val alerts = AlertConverter(com.lorroza.android.resourcesresolver.StringResolver(application.resources))
        // lateinit lets the Providers below capture behaviors before the factory exists. A
        // Provider invoked before the assignment completes would throw
        // UninitializedPropertyAccessException, so they work only when asked for after
        // construction.
        lateinit var behaviors: BehaviorFactory
        // Each lambda Provider builds a new behavior on every get over the shared repositories.
        // The collection, stacked-index and demo-content behaviors also receive the factory
        // itself.
        behaviors = BehaviorFactory(
            layouts, blogPosts,
            Provider { CollectionBehavior(layouts, unsaved, ContentCapabilities(), behaviors, siteConfigRepository, commonSchedulers, alerts, legacyEventLogger) },
            Provider { StackedIndexBehavior(layouts, unsaved, ContentCapabilities(), behaviors, siteConfigRepository, commonSchedulers, alerts, legacyEventLogger) },
            Provider { BlogPostBehavior(blogPosts, layouts, unsaved, io) },
            Provider { EventItemBehavior(events, layouts, unsaved) },
            Provider { SectionBehavior(layouts, siteConfigRepository) },
            Provider { GridSectionBehavior(siteConfigRepository, layouts) },
            Provider { DemoContentItemBehavior(layouts, behaviors, ContentCapabilities()) },
            siteConfigRepository, sitesListRepository, events, SiteUrlBuilderFactory(STAND_IN_ENV), featureClient,
        )
        // The checker is used only by the unsaved-changes notification manager below.
        val pagesChecker = MobileWebPagesChecker(userStore, false, false)
        // Gets its own API client and DynamicClient over clientDepot's Retrofit instance. It also
        // uses separate SharedPreferences files, general_store and editor, for notification
        // settings and blog editor settings.
        editor = EditorViewModel(
            behaviors, siteConfigRepository, AccountPermissionsRepository(siteConfigRepository), unsaved, authStore, legacyEventLogger,
            productEventLogger, opEventLogger, schedulers, alerts, EditorToolbarButtonConverter(), featureClient,
            UnsavedChangesNotificationManager(authStore, workManager(),
                NotificationSettingsRepository(GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE))), commonSchedulers, pagesChecker),
            main, io, EditorBridgeNetworkDelegate(DynamicClient(SquarespaceClient(clientDepot.retrofitter)), authStore, schedulers, legacyEventLogger),
            EditorRequestInterceptor(STAND_IN_ENV, userStore),
            userStore, BlogEditorSettings(PreferenceAccessor(application.getSharedPreferences("editor", Context.MODE_PRIVATE)), gson, featureClient, userStore),
        )
        // React Native's context, with no JS running: the forms and toolbar get no messages here
        val react = ReactApplicationContext(application).asContextProvider()
        // Block URLs are assembled from STAND_IN_ENV and the user store, like the request
        // interceptor and the behaviors' URL builder.
        sheet = EditorSheetViewModel(FormConfigurationFactory(), commonSchedulers, application.resources, BlockConverter(SiteUrlAssembler(STAND_IN_ENV, userStore)),
            opEventLogger, JsfMessenger(ReactEventMessenger(react)), SimplifiedBlockDrawerFeatureFlag(featureClient))
        rte = RteViewModel(main, RteToolbarManager.Messenger(react))
        // Product events go to app's tracker together with a GleapTracker built over featureClient
        // and a console logger.
        val productTracker = ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))
        // The bridge logs page events through HybridEventLogger and reads flags through
        // HybridFeatureFlagRepository. It is created over webView and the three view models, so it
        // must come after them.
        bridge = EditorBridgeFactory(gson, JavascriptModule().providesEventLoggerBridge(HybridEventLogger(opEventLogger, productTracker)), featureClient,
            HybridFeatureFlagRepository(featureClient)).create(webView, editor, sheet, rte)
    } }
}
