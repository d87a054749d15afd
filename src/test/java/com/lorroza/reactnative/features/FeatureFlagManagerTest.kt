package com.lorroza.reactnative.features

import android.app.Application
import com.facebook.react.bridge.ReadableArray
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    /**
     * The only feature made known to the registration, which is why the test expects exactly one
     * entry.
     */
    private val feature = CommonFeatureFlags.MORE_TAB_PAGES_ENABLED

    @After
    fun tearDown() = server.stop()

    @Test
    fun givesJsEveryKnownFlagWithTheSitesValue() {
        // The experiments endpoint is answered for POST and gives this feature the variant "true".
        server.seedPostAnswer(
            "www.sqsp.test", "/api/1/mobile/experiments",
            """{"experiments":[{"name":"${feature.name}","variant":"true","segmentName":"all","experimentType":"feature","status":"active"}]}"""
        )
        val registration = AppReactRegistration(application, server, knownFeatures = setOf(feature))
        // The refresh runs on the io scheduler and `blockingAwait` holds the test until the value
        // is stored, so the module reads the refreshed value and not a default.
        registration.featureClient.refresh().subscribeOn(Schedulers.io()).blockingAwait()
        val flags = registration.nativeModule<FeatureFlagManager>(reactContext(application), "FeatureFlagManager")

        val promise = RecordingPromise()
        flags.getAllFlags(promise)

        val all = promise.await().resolved as ReadableArray
        // One entry, because `knownFeatures` holds exactly one feature.
        assertEquals(1, all.size())
        // the feature library keeps one in-memory value a feature for the process (its retriever is a singleton),
        // so JS gets what the app's client reads
        assertEquals(
            feature.name to registration.featureClient.valueForFeature(feature, String::class),
            all.getMap(0).getString("featureName") to all.getMap(0).getString("selectedExperiment")
        )
    }
}
