package com.lorroza.android.squarespaceapp.marketing

import android.content.Context
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.push.PushListenerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The app's Iterable registration, in the real app signed in against the stand-in server. */
class IterableRegistrationTest : SignedInAppTest() {

    @Test
    fun signingInRegistersTheMemberAndANewPushTokenIsHandedOverWithTheStoredCredentials() {
        server.seedPostAnswer("www.sqsp.test", "/api/mobile-gateway/v1/credential-grants/iterable", """{"jwt":"jwt-1","publicKey":"key-1"}""")
        app.signInAndPick()

        // the sign-in registers the member: the credentials granted for Iterable's SDK are kept for the next start
        val prefs = app.application.getSharedPreferences("SquarespaceAppSharedPrefs", Context.MODE_PRIVATE)
        assertEquals("jwt-1", app.await("the Iterable credentials") { prefs.getString(IterableManager.PREF_JWT_TOKEN, null) })
        assertEquals("key-1", prefs.getString(IterableManager.PREF_API_KEY, null))

        // a new push token: the app's push service sets Iterable's SDK up with them and hands it the token
        server.seedPostAnswer("www.sqsp.test", "/api/mobile-gateway/v1/credential-grants/iterable", """{"jwt":"jwt-2","publicKey":"key-2"}""")
        val push = Robolectric.setupService(PushListenerService::class.java)
        push.onNewToken("fcm-token-2")
        app.await("Iterable's SDK to be set up") { push.iterableManager.initialized.takeIf { it } }
        assertEquals("jwt-1", prefs.getString(IterableManager.PREF_JWT_TOKEN, null))
    }
}
