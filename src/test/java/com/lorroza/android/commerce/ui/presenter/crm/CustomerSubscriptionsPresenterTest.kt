/*
 * Checks, end to end against answers seeded on BackendStandIn, that a customer's subscriptions
 * screen leads to the active subscription's order summaries, and that an order row there opens the
 * order detail. The test seeds three answers: the customer list, the customer with one active and
 * one past subscription, and the active subscription's orders. It pulls the list and the customer
 * into CustomerRepository, then starts CustomerSubscriptionsPresenter, whose fake view stores each
 * render in subscriptions. After the first item's click starts
 * CustomerSubscriptionOrderSummariesActivity, the test builds
 * CustomerSubscriptionOrderSummariesPresenter for the same ids with the same repository and
 * mapper, and its fake view stores into orders. Both fake views turn any error message into an
 * AssertionError.
 */
package com.lorroza.android.commerce.ui.presenter.crm

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.crm.CustomerPaginationTypeCalculator
import com.lorroza.android.commerce.business.crm.CustomerRepository
import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption
import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionOrderSummariesActivity
import com.lorroza.android.commerce.ui.adapter.crm.CustomerSubscriptionOrderSummariesAdapter
import com.lorroza.android.commerce.ui.adapter.crm.CustomerSubscriptionsAdapter
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract
import com.lorroza.android.commerce.ui.conversion.CustomerMapper
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel.PastSubscription
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel.Item
import com.lorroza.android.squarespaceapi.model.SortField
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A customer's subscriptions: the active one and a past one listed, then the active one's orders, one of which opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerSubscriptionsPresenterTest {

    /**
     * Started when the test instance is built, so it is up before the test seeds it; JUnit builds
     * a fresh instance, and so a fresh server, for each test method.
     */
    private val server = BackendStandIn().start()
    /**
     * Everything below that talks to the backend is taken from this one object built on server:
     * the auth store, HTTP client, crudder and DAO, strings and router.
     */
    private val commerce = CommerceStandIn(server)
    private val threading = ThreadingModule()
    /**
     * One repository is shared by the pulls in the test and by both presenters.
     */
    private val repository = CustomerRepository(commerce.authStore, CustomerApiClient(commerce.client), commerce.customerCrudder,
        commerce.prefs, CustomerPaginationTypeCalculator(commerce.customerInfoDao))
    /**
     * Formats the seeded USD amounts with the app's money formatter and is shared by both
     * presenters.
     */
    private val mapper = CustomerMapper(commerce.strings, appMoneyFormatter(commerce.application.resources))
    /**
     * Null until the first render; startAndWait's condition tests for non-null, so the first
     * render ends the wait, and any later render overwrites it.
     */
    private var subscriptions: List<CustomerSubscriptionsListViewModel>? = null
    /**
     * Works like subscriptions, for the order summaries screen.
     */
    private var orders: List<CustomerSubscriptionOrderSummariesViewModel>? = null
    private val subscriptionsView = object : CustomerSubscriptionsContract.View {
        override lateinit var presenter: CustomerSubscriptionsContract.Presenter
        // Keeps only the latest list handed to the view.
        override fun renderSubscription(subscriptionListViewState: List<CustomerSubscriptionsListViewModel>) { subscriptions = subscriptionListViewState }
        // Fails the test with the presenter's own message instead of letting the error show.
        override fun showErrorMessage(errorMessage: String) = throw AssertionError(errorMessage)
    }
    private val ordersView = object : CustomerSubscriptionOrderSummariesContract.View {
        override lateinit var presenter: CustomerSubscriptionOrderSummariesContract.Presenter
        override fun renderOrderSummaries(data: List<CustomerSubscriptionOrderSummariesViewModel>) { orders = data }
        override fun showErrorMessage(errorMessage: String) = throw AssertionError(errorMessage)
    }

    /**
     * Builds one subscription summary object with extra spliced in as its last fields and no comma
     * after it, so extra must be one or more complete fields; for s0 the object ends in
     * "createdOn":"2024-01-01T00:00:00Z","lastActivityOn":...,"status":"CANCELED"}. id and name go
     * in unescaped, so they must hold no quotes.
     */
    private fun subscription(id: String, name: String, extra: String) = """{"id":"$id","subscribableName":"$name",
        "subtotal":{"currency":"USD","value":20.00},"billingPeriod":{"value":1,"unit":"MONTH"},"numBillingCycles":12,
        "numCompletedBillingCycles":3,"createdOn":"2024-01-01T00:00:00Z",$extra}"""

    /**
     * Closes commerce after each test.
     */
    @After
    fun tearDown() = commerce.close()

    /**
     * Calls start before idling, so the presenter's work is already under way when commerce.idle
     * gets the condition that the asserts that follow rely on.
     */
    private fun MvpPresenter.startAndWait(done: () -> Boolean) {
        start()
        commerce.idle(done)
    }

    /** The title of the row at [position] as the screen's adapter shows it. */
    private fun RecyclerView.Adapter<RecyclerView.ViewHolder>.headerTitle(position: Int) =
        createViewHolder(FrameLayout(commerce.application), getItemViewType(position)).also { bindViewHolder(it, position) }
            .itemView.findViewById<TextView>(R.id.headerTitle).text.toString()

    @Test
    fun listsTheSubscriptionsThenTheOrdersOfOne() {
        // Holds a customer's fields without the outer braces, so the same text is wrapped alone
        // for the list answer and extended with tags, notes and subscriptionSummaries for the
        // detail answer.
        val ann = """"id":"c1","email":"ann@example.com","createdOn":"2024-01-01T00:00:00Z","name":{"firstName":"Ann","lastName":"Lee"},
            "hasAccount":true,"transactionsSummary":{"orderCount":1,"lastOrderSubmittedOn":"2024-05-01T00:00:00Z",
            "totalOrderAmount":{"currency":"USD","value":20},"totalOrderRefundedAmount":{"currency":"USD","value":0},
            "averageOrderValue":{"currency":"USD","value":20}}"""
        // the customer is opened from the customer list
        server.seed(commerce.host, "/api/2/customers?pageSize=60&orderBy=lastOrderOn&orderDirection=desc&nextPageStart=0", """{"results":[{$ann}]}""")
        // s1 is the only active subscription and s0 the only past one.
        server.seed(commerce.host, "/api/2/customers/c1", """{$ann,"tags":[],"notes":[],"subscriptionSummaries":{
            "activeSummaries":[${subscription("s1", "Coffee club", """"renewsOn":"2024-06-01T00:00:00Z"""")}],
            "pastSummaries":[${subscription("s0", "Tea box", """"lastActivityOn":"2023-12-01T00:00:00Z","status":"CANCELED"""")}]}}""")
        // Only s1's orders are seeded; o5 is the id checked in the final ORDER_ID extra.
        server.seed(commerce.host, "/api/2/customers/c1/subscriptions/s1/orders", """{"latestOrderSummaries":[{"id":"o5","orderNumber":"5",
            "submittedOn":"2024-05-01T10:00:00Z","fulfillmentState":"FULFILLED","grandTotal":{"currency":"USD","value":20.00},
            "refundedTotalAmount":{"currency":"USD","value":0}}]}""")
        // The list pull sorts by LAST_ORDER_ON descending, matching orderBy=lastOrderOn and
        // orderDirection=desc in the seeded list path. Both pulls block on an io thread, so the
        // repository holds their results before any presenter starts.
        repository.pullCustomersInfo(SortField<Any>(CustomerSortFieldOption.LAST_ORDER_ON.sortField), "desc").subscribeOn(Schedulers.io()).blockingGet()
        repository.pullCustomer("c1").subscribeOn(Schedulers.io()).blockingGet()

        // Built with customer id c1 and the threading module's io and observe schedulers.
        CustomerSubscriptionsPresenter(subscriptionsView, repository, mapper, "c1", threading.provideSubscribeOnIoScheduler(),
            threading.provideObserveOnScheduler(), commerce.strings, commerce.router).startAndWait { subscriptions != null }
        // Only Item rows are compared, so headers are left out; the active Coffee club comes first
        // and the past Tea box second.
        assertEquals(listOf("Coffee club", "Tea box"), subscriptions!!.filterIsInstance<Item>().map { it.productName })
        // the past subscriptions header between them shows in the list
        assertEquals(commerce.strings.getString(R.string.customer_profile_past_subscriptions), CustomerSubscriptionsAdapter(subscriptions!!).headerTitle(1))
        // The first Item is the active subscription s1.
        subscriptions!!.filterIsInstance<Item>().first().onClick()
        // The !! fails the test if the click started nothing.
        val summary = commerce.startedIntent()!!
        assertEquals(CustomerSubscriptionOrderSummariesActivity::class.java.name, summary.component!!.className)

        // Built directly with c1 and s1 rather than from the started intent's extras.
        CustomerSubscriptionOrderSummariesPresenter(ordersView, repository, mapper, commerce.strings, threading.provideSubscribeOnIoScheduler(),
            threading.provideObserveOnScheduler(), "c1", "s1", commerce.router).startAndWait { orders != null }
        // Row 0 is a NextSubscription named after the active subscription.
        assertEquals("Coffee club", (orders!!.first() as CustomerSubscriptionOrderSummariesViewModel.NextSubscription).subscriptionName)
        // Row 1 is a Header whose text must equal what the adapter binds at position 1.
        assertEquals((orders!![1] as CustomerSubscriptionOrderSummariesViewModel.Header).headerText, CustomerSubscriptionOrderSummariesAdapter(orders!!).headerTitle(1))
        // single() fails unless exactly one PastSubscription row exists, matching the one seeded
        // order o5.
        orders!!.filterIsInstance<PastSubscription>().single().onClick()
        val detail = commerce.startedIntent()!!
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("o5", detail.getStringExtra("ORDER_ID"))
    }
}
