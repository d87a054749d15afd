/*
 * Tests MobileWebViewModel against a started BackendStandIn server and a UserStore with a preset
 * site identifier and authentic URL, so every URL the view model builds or judges is expected to
 * sit on that site's own address. Navigation actions go through the effect helper, which drains
 * the main looper before it reads the resulting effect. The URL checks are called on the view
 * model directly. No assertion depends on the product events the view model logs. The server is
 * stopped after each test.
 */
package com.lorroza.android.mobileweb.ui

import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.mobileweb.network.MobileWebEditorRequestInterceptor
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileWebViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val userStore = UserStore(PreferenceAccessor(application.getSharedPreferences("user", Context.MODE_PRIVATE))).apply {
        siteIdentifier = "my-site"
        authenticUrl = "http://my-site.sqsp.test"
    }

    /**
     * Built in a run block so the tracker, feature client and product event logger stay local. The
     * request interceptor gets the same userStore as the view model.
     */
    private val viewModel: MobileWebViewModel = run {
        val tracker = silentTracker(application)
        val featureClient = standInFeatureClient(application, ApiClient(server.clientDepot(application).retrofitter), emptySet())
        // as the app's ProductTrackingModule builds the product event tracker
        val events = ProductEventTracker(tracker, GleapTracker(featureClient, AndroidLogger.Factory()))
        val productEventLogger = appProductEventLogger(events)
        MobileWebViewModel(userStore, productEventLogger, MobileWebEditorRequestInterceptor(STAND_IN_ENV, userStore))
    }

    @After
    fun tearDown() = server.stop()

    private fun effect(action: MobileWebViewAction): MobileWebViewEffect? {
        viewModel.sendAction(action)
        // Draining the main looper runs anything sendAction posted to it. Without this,
        // effect.value could still hold the effect of an earlier action.
        ShadowLooper.idleMainLooper()
        return viewModel.effect.value
    }

    @Test
    fun opensTheSitesPagesAtTheRequestedPageAndTheCommerceScreensOnTheSitesOwnAddress() {
        // A page name becomes a frameUrl query parameter with a leading slash: "about" yields
        // "?frameUrl=/about". A null page yields the bare /config/pages address with no query.
        assertEquals(MobileWebViewEffect.LoadUrl("http://my-site.sqsp.test/config/pages?frameUrl=/about"), effect(MobileWebViewAction.ShowSitePage("about")))
        assertEquals(MobileWebViewEffect.LoadUrl("http://my-site.sqsp.test/config/pages"), effect(MobileWebViewAction.ShowSitePage(null)))
        // The order id travels as the order-id query parameter on the site's own commerce address.
        assertEquals(
            MobileWebViewEffect.LoadUrl("http://my-site.sqsp.test/config/commerce/purchase-shipping-label?order-id=o-1"),
            effect(MobileWebViewAction.ShowShippingLabelPurchaseFlow("o-1"))
        )
    }

    @Test
    fun blocksTheSitesOtherConfigScreensButNotTheEditorsOrOtherHosts() {
        // Only config screens on the site's own host count as blocked. The pages editor path on
        // that host is expected to pass, and so is the same settings path on other.sqsp.test.
        assertTrue(viewModel.isBlocked("http://my-site.sqsp.test/config/settings/domains"))
        assertFalse(viewModel.isBlocked("http://my-site.sqsp.test/config/pages"))
        assertFalse(viewModel.isBlocked("http://other.sqsp.test/config/settings/domains"))
        assertTrue(viewModel.isWhitelisted("http://my-site.sqsp.test/"))
        // The view model is expected to add exactly one query parameter, noredirect=true.
        assertEquals(mapOf("noredirect" to "true"), viewModel.getQueryParams())
    }
}
