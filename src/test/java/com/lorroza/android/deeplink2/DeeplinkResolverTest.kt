/*
 * Checks that DeeplinkResolver.fromIntent turns VIEW intents on the app's own scheme into typed
 * deeplinks, that toIntent round-trips them, and that other intents resolve to null.
 */
package com.lorroza.android.deeplink2

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkResolverTest {

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun resolvesTheAppsLinksAndRoundTripsThem() {
        // The path after the marketing-message host becomes the message id.
        val marketing = DeeplinkResolver.fromIntent(view("squarespace-app://marketing-message/m-42"))
        assertEquals(MarketingMessageDeeplink("m-42"), marketing)
        assertEquals(marketing, DeeplinkResolver.fromIntent(marketing!!.toIntent()))

        // For the web editor the page id comes from the pageUrlId query parameter, and a missing
        // id round-trips as null.
        assertEquals(MobileWebPageDeeplink("p-7"), DeeplinkResolver.fromIntent(view("squarespace-app://mobile-web-editor?pageUrlId=p-7")))
        assertEquals(MobileWebPageDeeplink(null), DeeplinkResolver.fromIntent(MobileWebPageDeeplink(null).toIntent()))
    }

    @Test
    fun ignoresOtherActionsSchemesHostsAndLinksWithoutAMessage() {
        // Each line changes one thing from a valid link: the action, the scheme, the host, or a
        // missing message path. Each must resolve to null.
        assertNull(DeeplinkResolver.fromIntent(Intent(Intent.ACTION_SEND, Uri.parse("squarespace-app://marketing-message/m-42"))))
        assertNull(DeeplinkResolver.fromIntent(view("https://marketing-message/m-42")))
        assertNull(DeeplinkResolver.fromIntent(view("squarespace-app://commerce/order/1")))
        assertNull(DeeplinkResolver.fromIntent(view("squarespace-app://marketing-message")))
    }
}
