/*
 * Tests TemplateSelectionViewModel, which emits a TemplateLoadRequest (URL, WebViewClient and JS
 * bridge) and reports progress, errors and the chosen template through observables. The fields
 * subscribe to those observables when the test class is built. The tests then call the request's
 * WebViewClient callbacks by hand on a real WebView, as a loading page would. Only an error on the
 * main-frame request counts, and a retry emits a fresh load of the same URL.
 */
package com.lorroza.android.sitecreation.viewmodel

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateSelectionViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val viewModel = TemplateSelectionViewModel(server.clientDepot(application), silentOpEventLogger())
    /**
     * Subscribed before start, so every emission is recorded, including the first load request.
     */
    private val loads = viewModel.loadContentObservable.test()
    private val progress = viewModel.showProgressObservable.test()
    private val errors = viewModel.errorObservable.test()
    private val webView = WebView(application)

    @After
    fun tearDown() = server.stop()

    // as TemplateSelectionFragment starts it
    private fun start(): TemplateLoadRequest {
        viewModel.start(application.getString(R.string.lib_site_creation_template_url_path_and_params))
        // start emits the request through loadContentObservable; the latest emitted one is the
        // request under test.
        return loads.values().last()
    }

    /**
     * A host-lookup failure whose description the error assertion reads back.
     */
    private val offline = object : WebResourceError() {
        override fun getErrorCode() = ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    private fun failedRequest(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheTemplatesFromTheEnvironmentsWwwHostAndHandsOnThePageChosenTemplate() {
        val request = start()
        assertEquals("http://www.sqsp.test/templates", request.url)
        request.webViewClient.onPageStarted(webView, request.url, null)
        request.webViewClient.onPageFinished(webView, request.url)
        progress.assertValues(true, false)

        val chosen = viewModel.siteSelectionResultObservable.test()
        // the page calls the bridge on WebView's own thread
        thread { request.jsBridge.createSite("""{"templateId":"t-1"}""") }.join()
        chosen.assertNoValues()
        ShadowLooper.idleMainLooper()
        chosen.assertValue("""{"templateId":"t-1"}""")
    }

    @Test
    fun onlyAFailedTemplatePageIsAnErrorAndItKeepsTheProgressUntilARetry() {
        val request = start()
        val client = request.webViewClient
        client.onPageStarted(webView, request.url, null)
        // A failed subresource, which is not the main frame, must not produce an error.
        client.onReceivedError(webView, failedRequest("http://www.sqsp.test/static/site.js", false), offline)
        errors.assertNoValues()

        client.onReceivedError(webView, failedRequest(request.url, true), offline)
        client.onPageFinished(webView, request.url)
        assertEquals("net::ERR_NAME_NOT_RESOLVED", (errors.values().single() as SiteWebViewException).description)
        // After the main-frame failure, progress gets no false, so it stays shown until the
        // retried page finishes.
        progress.assertValues(true)

        viewModel.onRetry()
        // The retry emits a second load request for the same URL rather than altering the first.
        assertEquals(listOf(request.url, request.url), loads.values().map { it.url })
        client.onPageStarted(webView, request.url, null)
        client.onPageFinished(webView, request.url)
        progress.assertValues(true, true, false)
    }
}
