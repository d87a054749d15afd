/*
 * Runs GiftCardRedemptionViewModel end to end. The code the user types is looked up for its
 * remaining balance, an amount is chosen, and the action button redeems that amount and closes the
 * sheet with the card's code. Each observable gets a test observer before start, so its first
 * emissions are kept. commerce.idle runs the main looper until the awaited value arrives. The
 * single init emission is an object whose callbacks feed the code and the amount back into the
 * view model.
 */
package com.lorroza.android.commerce.business.giftcard

import android.app.Application
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.external.api.giftcard.GiftCardClient
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.Money
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Redeeming a gift card: its balance is looked up by code, part of it is redeemed, and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCardRedemptionViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * One validator is shared by the converter and the view model, so both judge the code and the
     * amount alike.
     */
    private val viewModel = run {
        val money = appMoneyFormatter(commerce.application.resources)
        val validator = GiftCardRedemptionValidator()
        GiftCardRedemptionViewModel(
            commerce.prefs,
            GiftCardRedemptionRepositoryImpl(commerce.authStore, GiftCardClient(commerce.client, commerce.permissionErrors),
                GiftCardRedemptionRepoConverter(), GiftCardRequestGenerator()),
            GiftCardRedemptionConverter(commerce.strings, ColorResolver(commerce.application.resources), money, validator),
            validator, DefaultSchedulerProvider(), EventTracker(commerce.productEventTracker)
        )
    }
    private val code = "GC12345678901234"

    @After
    fun tearDown() = commerce.close()

    @Test
    fun redeemsPartOfTheBalanceOfAKnownCard() {
        // The balance lookup is seeded for the code without dashes, but the test types it with
        // dashes. The view model must therefore strip the dashes before asking.
        server.seed(commerce.host, "/api/commerce/gift-cards/value?giftCardCode=$code", """{"remainingAmount":{"currency":"USD","value":40.00}}""")
        val init = viewModel.initObservable.test()
        val sheets = viewModel.sheetObservable.test()
        val closed = viewModel.closeGiftCardObservable.test()
        val amounts = viewModel.amountObservable.test()
        viewModel.start()
        commerce.idle { init.valueCount() > 0 }

        init.values().single().onGiftCardCodeChanged("GC-1234-5678-9012-34")
        // Waits both for the balance and for a sheet whose button is enabled, because these arrive
        // as separate emissions.
        commerce.idle { amounts.valueCount() > 0 && sheets.values().lastOrNull()?.actionButtonRenderable?.actionButtonEnabled == true }
        assertEquals(listOf(Money("USD", BigDecimal("40.00"))), amounts.values())
        assertFalse(sheets.values().last().showGiftCardCodeError)

        // Counting the sheets first lets the wait below detect the sheet rendered after the amount
        // change.
        val shown = sheets.valueCount()
        init.values().single().onAmountChanged(Money("USD", BigDecimal("15.00")))
        commerce.idle { sheets.valueCount() > shown }
        sheets.values().last().actionButtonRenderable.onActionButtonClicked()
        commerce.idle { closed.valueCount() > 0 }

        assertEquals(listOf(code), closed.values())
        // The redeem request must carry the undashed code and the chosen 15.00, not the 40.00
        // balance.
        val sent = server.stored(commerce.host, "/api/commerce/gift-cards")!!
        assertTrue(sent, sent.contains("\"giftCardCode\":\"$code\"") && sent.contains("\"amountDue\":{\"currency\":\"USD\",\"value\":15.00}"))
    }

    @Test
    fun anUnknownCardShowsTheCodeError() {
        val init = viewModel.initObservable.test()
        val sheets = viewModel.sheetObservable.test()
        viewModel.start()
        commerce.idle { init.valueCount() > 0 }

        init.values().single().onGiftCardCodeChanged(code)
        commerce.idle { sheets.values().lastOrNull()?.showGiftCardCodeError == true }
        assertTrue(sheets.values().last().showGiftCardCodeError)
        assertFalse(sheets.values().last().actionButtonRenderable.actionButtonEnabled)
    }
}
