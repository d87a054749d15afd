/*
 * Checks when the feature client refreshes its stored flag values from the experiments endpoint.
 * serve sets the POST answer carrying the one feature's variant. refresh runs the client's refresh
 * and blocks for its result, and stored reads the value saved for that feature under the user name
 * "none". The tests treat a null refresh result as success and a non-null one as a failed refresh.
 */
package com.lorroza.android.features

import android.app.Application
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureClientRefreshTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The client depot supplies the retrofitter the ApiClient uses, and sign-in goes through the
     * same depot.
     */
    private val clientDepot = server.clientDepot(application)
    private val feature = CommonFeatureFlags.MOBILE_WEB_PAGES_7_0_ENABLED
    // as the app's FeaturesModule builds it (the library's two-hour refresh limit)
    private val client = standInFeatureClient(application, ApiClient(clientDepot.retrofitter), setOf(feature))

    @After
    fun tearDown() = server.stop()

    private fun serve(variant: String) = server.seedPostAnswer(
        "www.sqsp.test", "/api/1/mobile/experiments",
        """{"experiments":[{"name":"${feature.name}","variant":"$variant","segmentName":"all","experimentType":"feature","status":"active"}]}"""
    )

    private fun refresh(force: Boolean = false) = client.refresh(force).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Reads the stored value, so each assertion sees what the last successful refresh saved.
     */
    private fun stored() = client.findByNameAndUser(feature.name, "none").subscribeOn(Schedulers.io()).blockingGet().value

    @Test
    fun refreshesOnceWithinTheRefreshLimitUnlessForced() {
        clientDepot.signIn(server)
        serve("true")
        assertNull(refresh())
        assertEquals("true", stored())

        serve("false")
        // Within the refresh limit a plain refresh leaves "true" in place, although the server now
        // says "false"; only force = true stores the new variant.
        assertNull(refresh())
        assertEquals("true", stored())
        assertNull(refresh(force = true))
        assertEquals("false", stored())
    }

    @Test
    fun aRefreshTheServerRefusedIsTriedAgainAtTheNextOne() {
        serve("true")
        // Not signed in yet, so this refresh fails.
        assertNotNull(refresh())

        clientDepot.signIn(server)
        // After signing in, the next refresh, though unforced, still asks the server and stores
        // "true". The failed refresh therefore did not count against the limit.
        refresh()
        assertEquals("true", stored())
    }
}
