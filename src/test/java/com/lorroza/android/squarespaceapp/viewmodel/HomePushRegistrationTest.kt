package com.lorroza.android.squarespaceapp.viewmodel

import com.google.firebase.installations.FirebaseInstallations
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.push.PushListenerService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The Home tab's push registration, in the real app signed in against the stand-in server. */
class HomePushRegistrationTest : SignedInAppTest() {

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
