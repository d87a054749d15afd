/*
 * Checks that asking for an app review inside the waiting period leaves the stored last-request
 * time alone. The review manager is built with a feature client from standInFeatureClient whose
 * review flag is forced on, a SharedPreferences store and a product event tracker; the test seeds
 * the store's last-request time, calls requestReview once and reads the time back.
 */
package com.lorroza.android.squarespaceapp.util

import android.app.Activity
import android.app.Application
import android.content.Context
import com.lorroza.android.core.keyed.PreferencePersistentStore
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppReviewManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    // the FeatureClient as the app's FeaturesModule builds it, with review requests turned on
    private val featureClient = standInFeatureClient(application, ApiClient(server.clientDepot(application).retrofitter), setOf(Features.REQUEST_APP_REVIEW_ENABLED))
        .apply { overrideFeatureValue(Features.REQUEST_APP_REVIEW_ENABLED, true).subscribeOn(Schedulers.io()).blockingAwait() }
    // the app's lifetime store
    private val store = PreferencePersistentStore(application.getSharedPreferences("lifetime", Context.MODE_PRIVATE))
    /**
     * Declared after featureClient, whose initializer blocks until the flag override completes, so
     * the flag is already on when the manager is built.
     */
    private val manager = AppReviewManager(featureClient, store, ProductEventTracker(silentTracker(application), GleapTracker(featureClient, ConsoleLogger.Factory())))

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRefusedRequestKeepsTheTwelveWeeksCountingFromTheLastShown() {
        // the request was last shown eight weeks ago; a post published now asks again, inside the twelve weeks
        val lastShown = System.currentTimeMillis() - 8 * 7 * 24 * 60 * 60 * 1000L
        // lastShown is now minus 4,838,400,000 ms; the 1000L in its product keeps the arithmetic
        // in Long, as that value exceeds Int's range.
        store.putLong(AppReviewManager.PREF_LAST_REQUEST_TIME, lastShown)
        // setup() takes the activity through create, start and resume; the empty callback ignores
        // the outcome.
        manager.requestReview(Robolectric.buildActivity(Activity::class.java).setup().get(), source = AppReviewManager.Source.BLOG_PUBLISHED) {}
        assertEquals(lastShown, store.getLong(AppReviewManager.PREF_LAST_REQUEST_TIME, 0L))
    }
}
