package com.lorroza.android.squarespaceapp.ui.webview

import android.app.Application
import android.webkit.WebView
import com.facebook.react.bridge.ReactApplicationContext
import com.lorroza.android.squarespaceapp.StandInAppParts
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
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import android.content.Context
import androidx.work.WorkManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorBridgeTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val webView = WebView(application)
    private val unsavedStates = UnsavedStateRepository(app.databases.providesUnsavedStateDao(app.preferencesDatabase))
    private val bridge = with(app) {
        val gson = StoreModule().providesGson()
        val io = threading.providesNetworkScheduler()
        val main = threading.providesMainThreadScheduler()
        val layouts = SiteLayoutRepository(appClient, authStore, siteConfigRepository, false)
        val unsaved = EditorUnsavedStateManager(authStore, unsavedStates, io)
        val blogPosts = BlogPostRepository(appClient, authStore, databases.providesBlogPostDao(cacheDatabase), siteConfigRepository)
        val events = EventRepository(appClient, authStore, databases.providesEventItemsDao(cacheDatabase), EventItemEntityConverter())
        val alerts = AlertConverter(com.lorroza.android.resourcesresolver.StringResolver(application.resources))
        lateinit var behaviors: BehaviorFactory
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
        val pagesChecker = MobileWebPagesChecker(userStore, false, false)
        val editor = EditorViewModel(
            behaviors, siteConfigRepository, AccountPermissionsRepository(siteConfigRepository), unsaved, authStore, legacyEventLogger,
            productEventLogger, opEventLogger, schedulers, alerts, EditorToolbarButtonConverter(), featureClient,
            UnsavedChangesNotificationManager(authStore, workManager(),
                NotificationSettingsRepository(GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE))), commonSchedulers, pagesChecker),
            main, io, EditorBridgeNetworkDelegate(external.providesDynamicClient(external.providesSquarespaceClient(clientDepot)), authStore, schedulers, legacyEventLogger),
            EditorRequestInterceptor(STAND_IN_ENV, userStore),
            userStore, BlogEditorSettings(PreferenceAccessor(application.getSharedPreferences("editor", Context.MODE_PRIVATE)), gson, featureClient, userStore),
        )
        // React Native's context, with no JS running: the forms and toolbar get no messages here
        val react = ReactApplicationContext(application).asContextProvider()
        val sheet = EditorSheetViewModel(FormConfigurationFactory(), commonSchedulers, application.resources, BlockConverter(SiteUrlAssembler(STAND_IN_ENV, userStore)),
            opEventLogger, JsfMessenger(ReactEventMessenger(react)), SimplifiedBlockDrawerFeatureFlag(featureClient))
        val rte = RteViewModel(main, RteToolbarManager.Messenger(react))
        val productTracker = ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))
        EditorBridgeFactory(gson, JavascriptModule().providesEventLoggerBridge(HybridEventLogger(opEventLogger, productTracker)), featureClient,
            HybridFeatureFlagRepository(featureClient)).create(webView, editor, sheet, rte)
    }

    @After
    fun tearDown() = server.stop()

    /** The script the bridge last ran in the page, once it has run one since [before]. */
    private fun nextScript(before: String?) = app.await("the bridge's answer to the page") {
        shadowOf(webView).lastEvaluatedJavascript?.takeIf { it != before }
    }

    @Test
    fun answersThePagesRequestsForItsContextAndItsNetworkCalls() {
        app.seedSiteConfig()
        server.seed("my-site.sqsp.test", "/api/commondata/GetCollections", """{"collections":{"c1":{"title":"Spring menu"}}}""")
        val id = bridge.getBridgeId()

        // the editor's page asks for its initialization context
        bridge.getInitializationContext(id, """{"promiseId":"p1"}""")
        val context = nextScript(null)
        assertTrue(context, context.contains("p1") && context.contains("installation-1"))

        // the page's request proxied to the site
        bridge.networkRequest(id, """{"promiseId":"p2","method":"GET","encoding":"json","url":"/api/commondata/GetCollections","data":{},"params":{}}""")
        val answer = nextScript(context)
        assertTrue(answer, answer.contains("p2") && answer.contains("Spring menu"))
    }

    @Test
    fun rejectsAFailedRequestAndIgnoresAnotherBridgesMessages() {
        app.seedSiteConfig()
        bridge.networkRequest("another-bridge", """{"promiseId":"p0","method":"GET","encoding":"json","url":"/api/commondata/GetCollections","data":{},"params":{}}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(webView).lastEvaluatedJavascript)

        bridge.networkRequest(bridge.getBridgeId(), """{"promiseId":"p3","method":"GET","encoding":"json","url":"/api/missing","data":{},"params":{}}""")
        val rejected = nextScript(null)
        assertTrue(rejected, rejected.contains("p3") && rejected.contains("reject"))
    }

    @Test
    fun thePagesUnsavedChangesAreKeptUntilItIsSaved() {
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        app.seedSiteConfig("""{"title":"Spring menu","urlId":"spring-menu","collectionId":"c1","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"}""")
        val id = bridge.getBridgeId()
        bridge.setCurrentPage(id, """{"promiseId":"p1","collection":{"title":"Spring menu","id":"c1","fullUrl":"/spring-menu"}}""")
        val pageSet = nextScript(null)
        assertTrue(pageSet, !pageSet.contains("reject"))

        // the page reports an edit, then a save
        fun editorState(promiseId: String, dirty: Boolean) = bridge.setAppEditorState(id,
            """{"promiseId":"$promiseId","dirty":$dirty,"isBlockMenuOpen":false,"isReady":true,"toolbarEnabled":true,"userInteractionEnabled":true}""")
        editorState("p2", true)
        assertEquals("c1", app.await("the unsaved state") { storedState()?.collectionId })
        editorState("p3", false)
        app.await("the saved page's state to go") { storedState()?.let { null } ?: Unit }
    }

    private fun storedState() = unsavedStates.get("m1", "w1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
}
