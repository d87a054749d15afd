/*
 * Drives the editor bridge directly, as the editor's page would, and reads each answer from the
 * last JavaScript the bridge evaluated in a Robolectric WebView. Each test seeds the
 * BackendStandIn server, gets the bridge's id, sends a JSON message, then waits for the script
 * that carries the message's promiseId. The unsaved-state test also reads the
 * UnsavedStateRepository the bridge was built with, so the bridge and the test share one database.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.app.Application
import android.webkit.WebView
import com.lorroza.android.squarespaceapp.EditorParts
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.repository.UnsavedStateRepository
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.stub.server.BackendStandIn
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

    /**
     * JUnit makes a new instance for each test, so every test starts its own server here and stops
     * it in tearDown; the fields below are built from it in declaration order.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val webView = WebView(application)
    private val unsavedStates = UnsavedStateRepository(app.databases.providesUnsavedStateDao(app.preferencesDatabase))
    private val bridge = EditorParts(app, webView, unsavedStates).bridge

    @After
    fun tearDown() = server.stop()

    /** The script the bridge last ran in the page, once it has run one since [before]. */
    private fun nextScript(before: String?) = app.await("the bridge's answer to the page") {
        // Compares by content, so a following answer whose text equals the previous one would not
        // count as new.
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
        // Runs everything posted to the main thread, so any script the bridge posted for the wrong
        // id would already have run before the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(webView).lastEvaluatedJavascript)

        // The path is not seeded in this test, so the network call fails and the bridge answers
        // promise p3 with a rejection.
        bridge.networkRequest(bridge.getBridgeId(), """{"promiseId":"p3","method":"GET","encoding":"json","url":"/api/missing","data":{},"params":{}}""")
        val rejected = nextScript(null)
        assertTrue(rejected, rejected.contains("p3") && rejected.contains("reject"))
    }

    @Test
    fun thePagesUnsavedChangesAreKeptUntilItIsSaved() {
        // The member id m1 set here and the site id w1 seeded below are the keys storedState reads
        // by.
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
        // Waits until the dirty report has stored a state for the page's collection c1.
        assertEquals("c1", app.await("the unsaved state") { storedState()?.collectionId })
        editorState("p3", false)
        // While a state is stored, let maps it to null and await keeps polling; once it is gone
        // the elvis yields Unit and the wait ends.
        app.await("the saved page's state to go") { storedState()?.let { null } ?: Unit }
    }

    /**
     * Blocks on the io scheduler for the state stored for member m1 and site w1; callers treat
     * null as no state stored.
     */
    private fun storedState() = unsavedStates.get("m1", "w1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
}
