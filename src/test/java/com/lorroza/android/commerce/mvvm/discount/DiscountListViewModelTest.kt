/*
 * Drives DiscountListViewModel over the DiscountsRepository, site config repository and Router
 * built by CommerceStandIn, with answers seeded for each page and filter it requests.
 * dataObservable is captured from construction, so every emitted row list is kept and the helpers
 * read the last one. Route events are dispatched to the Router, so clicking a row starts an
 * activity that startedIntent reads. Paging asks for ten discounts at a time by offset, and a
 * refresh arrives through the RefreshDiscountsRelay passed in.
 */
package com.lorroza.android.commerce.mvvm.discount

import android.app.Application
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DISCOUNTS tab: active discounts page by page, another filter, a refresh, and opening one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountListViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val refresh = RefreshDiscountsRelay()
    private val viewModel = run {
        DiscountListViewModel(
            commerce.discountsRepository,
            commerce.siteConfigRepository, DiscountListFactoryImpl(DiscountComparator(), commerce.strings), DefaultSchedulerProvider(), commerce.authStore,
            commerce.prefs, refresh,
            commerceProductEventLogger(commerce.productEventTracker),
            ConsoleLogger.Factory()
        ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    }
    /**
     * Subscribed while the test object is built, so no row list emitted after start is missed.
     */
    private val rows = viewModel.dataObservable.test()
    private val discounts = "/api/2/commerce/discounts"

    @After
    fun tearDown() = commerce.close()

    /**
     * Names of the discount rows in the newest emission, skipping the filter row and every other
     * row type.
     */
    private fun names(): List<String> = rows.values().last().filterIsInstance<DiscountListItemRenderable>().map { it.name }

    /**
     * Assumes the newest emission starts with the filter row; any other first row throws
     * ClassCastException.
     */
    private fun filter(): DiscountFilterItemRenderable = rows.values().last().first() as DiscountFilterItemRenderable

    @Test
    fun listsActiveDiscountsPageByPageThenScheduledOnesAndOpensOne() {
        // The site config answer is read from a test resource, and every test that expects rows
        // seeds it first.
        server.seed(commerce.host, "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        // next set to x marks a further page. The view model requests it at offset 10 with the
        // same limit of 10.
        server.seed(commerce.host, "$discounts?offset=0&limit=10&status=ACTIVE", commerce.page(commerce.discount("d1", "Spring"), next = "x"))
        server.seed(commerce.host, "$discounts?offset=10&limit=10&status=ACTIVE", commerce.page(commerce.discount("d2", "Summer")))
        server.seed(commerce.host, "$discounts?offset=0&limit=10&status=SCHEDULED",
            commerce.page(commerce.discount("d3", "Winter", validFrom = "2099-01-01T00:00:00Z")))

        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(listOf("Spring"), names())

        // Asks for the second page, whose row is appended after Spring.
        viewModel.fetchDiscounts(nextPageRequested = true)
        commerce.idle { names().size == 2 }
        assertEquals(listOf("Spring", "Summer"), names())

        // Choosing SCHEDULED replaces the rows with that filter's first page and records the state
        // on the view model.
        filter().onChanged(DiscountVisibilityState.SCHEDULED)
        commerce.idle { names() == listOf("Winter") }
        assertEquals(listOf("Winter"), names())
        assertEquals(DiscountVisibilityState.SCHEDULED, viewModel.visibilityState)

        // Clicking the single Winter row routes to DiscountDetailsActivity with d3 as the
        // discountId extra.
        rows.values().last().filterIsInstance<DiscountListItemRenderable>().single().onClick()
        val opened = commerce.startedIntent()!!
        assertEquals(DiscountDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("d3", opened.getStringExtra("discountId"))
    }

    @Test
    fun anEmptyFilterKeepsTheFilterWhileTheSiteHasDiscountsAndARefreshReloads() {
        server.seed(commerce.host, "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        // The active filter returns nothing while the limit 1 query finds a discount. The list
        // then keeps the filter row first, with two rows in all.
        server.seed(commerce.host, "$discounts?offset=0&limit=10&status=ACTIVE", commerce.page())
        server.seed(commerce.host, "$discounts?limit=1", commerce.page(commerce.discount("d3", "Winter", validFrom = "2099-01-01T00:00:00Z")))

        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(2, rows.values().last().size)
        assertTrue(rows.values().last().first() is DiscountFilterItemRenderable)

        // Reseeding and then pushing Unit into the relay makes the view model reload the active
        // page and show Spring.
        server.seed(commerce.host, "$discounts?offset=0&limit=10&status=ACTIVE", commerce.page(commerce.discount("d1", "Spring")))
        refresh.refreshDiscountsBridge.accept(Unit)
        commerce.idle { names() == listOf("Spring") }
        assertEquals(listOf("Spring"), names())
    }

    @Test
    fun aShippingServiceTheAppDoesNotKnowStillListsTheDiscountAndAnEmptyNextPageKeepsIt() {
        server.seed(commerce.host, "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        // Swaps the percentage template for free shipping with a service type that has no
        // counterpart in the app. The discount must still be listed.
        val freeShipping = commerce.discount("d1", "Spring").replace(""""template":{"type":"percentage","percentage":10}""",
            """"template":{"type":"free_shipping","allShippingOptions":[{"isSelected":true,"shippingOptionId":"s1",
            "shippingOptionName":"Drone","type":"SERVICE","serviceType":"DRONE_EXPRESS"}]}""")
        server.seed(commerce.host, "$discounts?offset=0&limit=10&status=ACTIVE", commerce.page(freeShipping, next = "x"))
        // The second page is empty. Once the progress footer is gone, Spring must still be the
        // only discount row.
        server.seed(commerce.host, "$discounts?offset=10&limit=10&status=ACTIVE", commerce.page())

        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(listOf("Spring"), names())

        viewModel.fetchDiscounts(nextPageRequested = true)
        commerce.idle { rows.values().last().none { it == ProgressFooter } }
        assertEquals(listOf("Spring"), names())
    }

    @Test
    fun aFailedFirstLoadShowsOnlyTheErrorRow() {
        // Nothing is seeded, so the first load fails. The rows must then be exactly one error
        // item, compared by class with the item the factory creates.
        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(listOf<Class<out ListItemRenderable>>(DiscountListFactoryImpl(DiscountComparator(), commerce.strings).createErrorItem().javaClass),
            rows.values().last().map { it.javaClass })
    }
}
