/*
 * Runs the receipt and mailing-list prompt view models against the BackendStandIn server with the
 * real repositories. A cash sale starts the receipt screen, and a valid address enables its
 * action, which the test then presses. The routes published on one PosRoutePublisher show what
 * follows. With the list on, there is a prompt route and a close, then one more route when the
 * prompt signs the buyer up. With the list off, there is only the close. The local await polls a
 * TestObserver while draining the main looper.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.EmailValidator
import com.lorroza.android.commerce.di.module.RoomDatabaseModule
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepositoryImpl
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptConverter
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptRenderable
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptViewModel
import com.lorroza.android.commerce.pos.aftersale.processing.OrderSubmission
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListEntityConverter
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepositoryImpl
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListSettings
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListSettingsConverter
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.Money
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** After a cash sale: the receipt e-mailed, then the mailing-list prompt and the buyer signed up; with the list off, no prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    private val routes = PosRoutePublisher()
    /**
     * Subscribed before any view model runs, so the counts below include every route published.
     */
    private val published = routes.routeObservable.test()
    private val schedulers = DefaultSchedulerProvider()
    private val strings = StringResolver(application.resources)
    private val afterSale = AfterSaleRepositoryImpl(pos.posClient, pos.authStore, PosRequestGenerator())
    /**
     * Shares the store's database and settings repository, so the mailing-list settings saved in
     * each test are what the view models read.
     */
    private val mailingLists = MailingListRepositoryImpl(pos.posClient, pos.settingsRepository, pos.authStore,
        RoomDatabaseModule().providesMailingListDao(pos.products.database), MailingListEntityConverter(), MailingListSettingsConverter())
    private val receipt = run {
        val money = appMoneyFormatter(application.resources)
        ReceiptViewModel(schedulers, routes, ReceiptConverter(money, EmailValidator(), strings), afterSale, mailingLists, pos.eventTracker)
    }
    /**
     * Records every renderable, so await can look at the latest one.
     */
    private val receipts = receipt.renderableObservable.test()
    /**
     * Positional amounts: 22.50 paid with 30.00, leaving 7.50 change, for order o1.
     */
    private val sale = OrderSubmission.Cash(usd("22.50"), usd("30.00"), usd("7.50"), "o1")

    @After
    fun tearDown() = pos.close()

    private fun usd(value: String) = Money("USD", BigDecimal(value))

    /**
     * Returns the latest value once done accepts it, or fails after ten seconds showing the last
     * value seen.
     */
    private fun <T : Any> TestObserver<T>.await(what: String, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        // Only the latest value is tested, so a value that matched earlier and has since been
        // replaced does not count.
        while (values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${values().lastOrNull()}")
            // Idling the main looper runs work posted to it, which sleeping alone would never run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values().last()
    }

    private fun sendReceipt() {
        receipt.start(sale)
        receipt.onTextChanged("buyer@example.com")
        // The action is pressed only once the typed address has enabled the button.
        receipts.await("a valid address") { it.actionButton.isActionButtonEnabled }.onActionButtonClicked()
    }

    @Test
    fun theReceiptIsSentAndTheBuyerJoinsTheSitesMailingList() {
        // The list is on with ml1, stored before the receipt is sent so the view model finds it.
        mailingLists.saveMailingListSettings(MailingListSettings(true, "ml1")).subscribeOn(Schedulers.io()).blockingAwait()

        sendReceipt()
        // the mailing-list prompt, then the receipt screen closes
        published.await("the prompt and the close") { published.valueCount() == 2 }
        assertTrue(server.stored(pos.host, "/api/1/commerce/pos/receipt")!!.contains("\"orderId\":\"o1\""))

        // A new prompt view model takes the place of the screen the prompt route would open; it
        // shares routes, so its close arrives as the third route.
        val prompt = MailingListPromptViewModel(routes, MailingListPromptConverter(EmailValidator(), strings), mailingLists, afterSale, schedulers)
        val prompts = prompt.renderableObservable.test()
        prompt.start("buyer@example.com", "o1")
        prompts.await("the prompt") { it.isJoinButtonEnabled }.onJoinNewsletterClicked()

        published.await("the prompt to close") { published.valueCount() == 3 }
        assertTrue(server.stored(pos.host, "/api/1/commerce/pos/mailing-lists/signup/ml1")!!.contains("buyer@example.com"))
    }

    @Test
    fun withTheMailingListOffTheReceiptScreenJustCloses() {
        mailingLists.saveMailingListSettings(MailingListSettings(false, "ml1")).subscribeOn(Schedulers.io()).blockingAwait()

        sendReceipt()
        published.await("the close") { published.valueCount() == 1 }
        // Sleeps and drains the looper again, so a late prompt route would still be counted before
        // the check.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, published.valueCount())
        // null means the server stored no sign-up request for ml1.
        assertNull(server.stored(pos.host, "/api/1/commerce/pos/mailing-lists/signup/ml1"))
    }
}
