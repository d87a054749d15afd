package com.lorroza.reactnative.network

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.JsSide
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBridgeTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val js = JsSide()
    private val bridge = AppReactRegistration(application, server).nativeModule<NetworkBridge>(reactContext(application, js), "NetworkBridge")

    @After
    fun tearDown() = server.stop()

    @Test
    fun getsAnyPathOfTheSiteWithTheQueryJsGives() {
        // The seeded path carries the query that the JSON given as the third argument must
        // produce; here JS lists page before filter.
        server.seed("my-site.sqsp.test", "/api/content/blog?filter=open&page=2", """{"items":[{"title":"Spring"}],"total":1}""")

        val promise = RecordingPromise()
        bridge.request("GET", "/api/content/blog", """{"page":2,"filter":"open"}""", null, "url", promise)

        val response = promise.await().resolved as ReadableMap
        assertEquals(200, response.getInt("status"))
        // Query values come back in `config` as strings, so the number 2 reads as "2".
        assertEquals("2", response.getMap("config")!!.getString("page"))
        assertEquals("Spring", response.getMap("data")!!.getArray("items")!!.getMap(0).getString("title"))
        assertEquals(1, response.getMap("data")!!.getInt("total"))
    }

    @Test
    fun sendsTheFirstFieldOfAUrlEncodedBodyAsAQueryValueWithoutQuotes() {
        server.seed("my-site.sqsp.test", "/api/content/blog?filter=open", """{"items":[{"title":"Spring"}],"total":1}""")

        val promise = RecordingPromise()
        // The body `{"filter":"open"}`, with encoding "url", must reach the path seeded with
        // `?filter=open`, with the value unquoted; status 200 shows the seeded answer was reached.
        bridge.request("GET", "/api/content/blog", null, """{"filter":"open"}""", "url", promise)

        assertEquals(200, (promise.await().resolved as ReadableMap).getInt("status"))
    }

    @Test
    fun postsTheBodyJsGivesInItsEncoding() {
        val json = RecordingPromise()
        bridge.request("POST", "/api/content/blog/draft", null, """{"title":"Autumn","tags":["a","b"]}""", "json", json)
        assertEquals(200, (json.await().resolved as ReadableMap).getInt("status"))
        assertEquals("""{"title":"Autumn","tags":["a","b"]}""", server.stored("my-site.sqsp.test", "/api/content/blog/draft"))

        val form = RecordingPromise()
        // With form encoding, values are percent-encoded and an array is joined with commas:
        // "Autumn & co" becomes `Autumn%20%26%20co`, and `["a","b"]` becomes `a%2Cb`.
        bridge.request("PUT", "/api/content/blog/settings", null, """{"title":"Autumn & co","tags":["a","b"]}""", "x-www-form-urlencoded", form)
        form.await() // the stand-in answers a PUT with what it stored, here no JSON
        assertEquals("title=Autumn%20%26%20co&tags=a%2Cb", server.stored("my-site.sqsp.test", "/api/content/blog/settings"))
    }

    @Test
    fun rejectsAMissingPathAndAJsonRequestWithoutABody() {
        val missing = RecordingPromise()
        // An unseeded path, with no encoding given, rejects with NetworkBridgeError.
        bridge.request("GET", "/api/content/none", null, null, null, missing)
        assertEquals("NetworkBridgeError", missing.await().rejectedCode)

        val noBody = RecordingPromise()
        // A JSON PUT with no body also rejects, and the stored check below shows nothing was sent
        // for it.
        bridge.request("PUT", "/api/content/blog/draft", null, null, "json", noBody)
        assertEquals("NetworkBridgeError", noBody.await().rejectedCode)
        assertNull(server.stored("my-site.sqsp.test", "/api/content/blog/draft"))
    }

    @Test
    fun uploadsAFileWithItsFormAndTellsJsHowFarItIs() {
        // The upload endpoint's POST answer is seeded; the file lives in the app's cache directory
        // so it has a `file:` URI.
        server.seedPostAnswer("my-site.sqsp.test", "/api/uploads", """{"assetUrl":"https://static.sqsp.test/notes.txt"}""")
        val file = File(application.cacheDir, "notes.txt").apply { writeText("spring menu") }

        val promise = RecordingPromise()
        bridge.upload("/api/uploads", Uri.fromFile(file).toString(), JavaOnlyMap.of("folder", "docs"), promise)
        // The upload settles asynchronously, so this idles the main looper until it does, for at
        // most about 3 s.
        repeat(300) { if (!promise.isSettled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals("https://static.sqsp.test/notes.txt", (promise.resolved as ReadableMap).getString("assetUrl"))
        // Keeps only the uploadProgress events; the first must name the uploaded file's URI and
        // report progress 0.0.
        val progress = js.events.filter { it.first == "uploadProgress" }.map { it.second as ReadableMap }
        // updates are throttled (100 ms): a quick upload reports its start, and its end by resolving
        assertEquals(Uri.fromFile(file).toString(), progress.first().getString("fileUrl"))
        assertEquals(0.0, progress.first().getDouble("progress"), 0.0)
    }
}
