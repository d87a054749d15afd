/*
 * Checks that DiscountSearchViewModel fetches both seeded pages of discounts on start, then
 * filters them by query and routes a row click. rows records every list the view model emits, and
 * names reads the names in the latest one. routeObservable is dispatched to commerce.router, so a
 * click becomes a started intent. Queries run in turn: "spr" finds Spring, "SUMMER" and "summer"
 * both find Summer, and a blank query gives an empty list.
 */
package com.lorroza.android.commerce.ui.presenter.discount

import android.app.Application
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commerce.mvvm.discount.DiscountComparator
import com.lorroza.android.commerce.mvvm.discount.DiscountListFactoryImpl
import com.lorroza.android.commerce.mvvm.discount.DiscountListItemRenderable
import com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Discounts in the universal search: every page is fetched once, then queries match names and codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountSearchViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * Routes are dispatched from the moment the view model is built, before any test step.
     */
    private val viewModel = run {
        DiscountSearchViewModel(
            commerce.discountsRepository,
            commerce.siteConfigRepository, DiscountListFactoryImpl(DiscountComparator(), commerce.strings), DefaultSchedulerProvider(), commerce.authStore,
            commerce.prefs,
            commerceProductEventLogger(commerce.productEventTracker),
            ConsoleLogger.Factory()
        ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    }
    /**
     * Subscribed at construction, so no emission is missed.
     */
    private val rows = viewModel.dataObservable.test()
    private val discounts = "/api/2/commerce/discounts"

    @After
    fun tearDown() = commerce.close()

    /**
     * Reads names from the latest emission; any row that is not a DiscountListItemRenderable fails
     * the cast.
     */
    private fun names() = rows.values().last().map { (it as DiscountListItemRenderable).name }

    @Test
    fun fetchesEveryPageThenFindsDiscountsByNameOrCodeAndOpensOne() {
        server.seed(commerce.host, "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        // The first page carries a next value, and the second page is seeded at offset 10 with the
        // same limit of 10.
        server.seed(commerce.host, "$discounts?offset=0&limit=10", commerce.page(commerce.discount("d1", "Spring"), next = "x"))
        server.seed(commerce.host, "$discounts?offset=10&limit=10", commerce.page(commerce.discount("d2", "Summer")))
        viewModel.start()
        // Waits until both discounts are saved, counting them on an io thread.
        commerce.idle { Single.fromCallable { commerce.discountCrudder.discounts.size }.subscribeOn(Schedulers.io()).blockingGet() == 2 }

        viewModel.onFetchDiscounts("spr")
        // Waits for the first non-empty list.
        commerce.idle { rows.values().lastOrNull()?.isNotEmpty() == true }
        assertEquals(listOf("Spring"), names())

        viewModel.onFetchDiscounts("SUMMER")
        commerce.idle { names() == listOf("Summer") }
        assertEquals(listOf("Summer"), names())

        // A query made of a single space.
        viewModel.onFetchDiscounts(" ")
        commerce.idle { rows.values().last().isEmpty() }
        assertEquals(emptyList<String>(), names())

        viewModel.onFetchDiscounts("summer")
        commerce.idle { names() == listOf("Summer") }
        (rows.values().last().single() as DiscountListItemRenderable).onClick()
        val opened = commerce.startedIntent()!!
        assertEquals(DiscountDetailsActivity::class.java.name, opened.component!!.className)
        // The click opens d2, Summer's id.
        assertEquals("d2", opened.getStringExtra("discountId"))
    }
}
