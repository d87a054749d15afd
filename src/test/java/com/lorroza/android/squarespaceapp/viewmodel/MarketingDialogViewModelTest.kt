package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.deeplink2.DeeplinkResolver
import com.lorroza.android.deeplink2.MarketingMessageDeeplink
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.marketing.MarketingMessageTracker
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The marketing-message deep link (squarespace-app://marketing-message/<id>) as the main screen shows it in its dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingDialogViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    // as ApplicationModule provides the app's @SquarespaceAppPreferences accessor
    private val messages = MarketMessageRepository(application.resources,
        PreferenceAccessor(application.getSharedPreferences("SquarespaceAppSharedPrefs", Context.MODE_PRIVATE)))
    private val dialog = MarketingDialogViewModel(
        MarketingMessageTracker(ProductEventTracker(app.tracker, GleapTracker(app.featureClient, ConsoleLogger.Factory()))), messages)

    @After
    fun tearDown() = server.stop()

    private fun messageOfLink(link: String) = (DeeplinkResolver.fromIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))) as MarketingMessageDeeplink)
        .let { messages.getMessage(it.messageId)!! }

    @Test
    fun theLinkedMessageIsShownOnceAndItsButtonOpensWhatItNames() {
        val pagesMoving = messageOfLink("squarespace-app://marketing-message/pages-moving")
        dialog.sendAction(MarketingDialogAction.LoadMessage(pagesMoving))
        assertEquals(pagesMoving, dialog.state.value!!.message)
        assertTrue(messages.hasMessageBeenShown("pages-moving"))

        // an in-app link opens the named tab
        dialog.sendAction(MarketingDialogAction.CtaButtonClicked)
        assertEquals(MarketingDialogEffect.NewTabIntent(Uri.parse("squarespace-app://main/tab/pages/moving")), dialog.effect.value)

        // a web link opens in the browser
        dialog.sendAction(MarketingDialogAction.LoadMessage(messageOfLink("squarespace-app://marketing-message/super-bowl-2023")))
        dialog.sendAction(MarketingDialogAction.CtaButtonClicked)
        assertEquals(MarketingDialogEffect.LaunchUrl("https://promo.example/"), dialog.effect.value)

        dialog.sendAction(MarketingDialogAction.DismissButtonClicked)
        assertEquals(MarketingDialogEffect.Dismiss, dialog.effect.value)
    }
}
