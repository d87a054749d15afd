package com.lorroza.android.squarespaceapp.react.models

import android.app.Application
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val objects = AppReactRegistration(application, server).nativeModule<ObjectManager>(reactContext(application), "ObjectManager")

    @After
    fun tearDown() = server.stop()

    @Test
    fun givesJsTheSitesWholeConfigAndRejectsWhenThereIsNone() {
        val missing = RecordingPromise()
        objects.getConfig(missing)
        // Nothing is seeded at the config path yet, so the promise is rejected with code "Error".
        assertEquals("Error", missing.await().rejectedCode)

        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        val promise = RecordingPromise()
        objects.getConfig(promise)

        // The resolved value is the config text itself, so parsing it and reading a field shows
        // the seeded file came through.
        assertEquals("7.1", JSONObject(promise.await().resolved as String).getString("templateVersion"))
    }
}
