package com.lorroza.android.squarespaceapp.viewmodel

import com.google.firebase.installations.FirebaseInstallations
import com.lorroza.android.squarespaceapp.HostTestRunner
import com.lorroza.android.squarespaceapp.SignedInApp
import com.lorroza.android.squarespaceapp.push.PushListenerService
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The Home tab's push registration, in the real app signed in against the stand-in server. */
@RunWith(HostTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HomePushRegistrationTest {

    private val server = BackendStandIn().start()
    private val app = SignedInApp(server)

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theHomeTabRegistersTheDeviceForAppAndCommercePushes() {
        // the account manages the store of its commerce site, so commerce pushes are registered too
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"},
            {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","createdOn":1,"lastLogin":1,"permissions":[],"roles":["8"],"status":"8","version":"7.1","type":"4"}]}""")
        // the push token FCM hands the app on its first start, before sign-in (the host can't reach Firebase for one)
        Robolectric.setupService(PushListenerService::class.java).onNewToken("fcm-token-1")
        app.mainScreen()
        val installation = FirebaseInstallations.getInstance().id
        val deviceId = app.await("the installation id") { installation.takeIf { it.isComplete }?.result }

        // both registrations post to the same path; the commerce one follows the site list check
        val registration = app.await("the commerce push registration") {
            server.stored("my-site.sqsp.test", "/api/2/mobile/devices/websites")?.takeIf { it.contains("commerce") }
        }
        assertTrue(registration, registration.contains(deviceId))
        assertTrue(registration, registration.contains("fcm-token-1"))
    }
}
