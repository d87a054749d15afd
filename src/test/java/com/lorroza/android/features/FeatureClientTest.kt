/*
 * Checks that a FeatureClient reads a served experiment value, stores it per user, lets an
 * override win over it and drops the override when overrides are cleared. featureClient() signs
 * the depot in to the same server before building the client, and it awaits initialize() before
 * returning. Each Rx call is subscribed on the io scheduler and blocked on, so every assertion
 * sees finished work.
 */
package com.lorroza.android.features

import android.app.Application
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.OtherFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureClientTest {

    private val server = BackendStandIn().start()
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Both parts are null; with this segment the test finds the stored row under the user name
     * "none".
     */
    private val segment = object : FeatureSegment {
        override val user: UserFeatureSegment? = null
        override val other: OtherFeatureSegment? = null
    }
    private val feature = CommonFeatureFlags.MOBILE_WEB_PAGES_7_0_ENABLED

    @After
    fun tearDown() = server.stop()

    // as the app's FeaturesModule builds it
    private fun featureClient(): FeatureClient {
        // The depot is signed in to this server before its retrofitter is handed to ApiClient.
        val clientDepot = server.clientDepot(application).apply { signIn(server) }
        // The client knows only the one flag, and initialize() is awaited, so each test starts on
        // a ready client.
        return FeatureClient.Builder.forDefaults(application, ApiClient(clientDepot.retrofitter))
            .withKnownFeatures(setOf(feature))
            .withSegment(segment)
            .build()
            .apply { initialize().subscribeOn(Schedulers.io()).blockingAwait() }
    }

    @Test
    fun fetchesCachesAndOverridesFeatureValues() {
        // One active experiment for the flag, with variant "true" in segment "all", answered to
        // POSTs on that path.
        server.seedPostAnswer(
            "www.sqsp.test", "/api/1/mobile/experiments",
            """{"experiments":[{"name":"${feature.name}","variant":"true","segmentName":"all","experimentType":"feature","status":"active"}]}"""
        )
        val client = featureClient()
        // Awaited so the fetched value is in place before the reads below.
        client.refresh().subscribeOn(Schedulers.io()).blockingAwait()
        // values are read from the in-memory cache, which freezes a value once it is read
        assertTrue(client.valueForFeature(feature))
        // and kept in Room
        assertEquals("true", client.findByNameAndUser(feature.name, "none").subscribeOn(Schedulers.io()).blockingGet().value)

        // After the override, valueForFeature returns false, while ignoreOverride = true still
        // reads the served "true".
        client.overrideFeatureValue(feature, false).subscribeOn(Schedulers.io()).blockingAwait()
        assertFalse(client.valueForFeature(feature))
        assertTrue(client.valueForFeature(feature, ignoreOverride = true))

        // Clearing every override brings back the served value.
        client.clearAllFeatureValueOverrides().subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(client.valueForFeature(feature))
    }
}
