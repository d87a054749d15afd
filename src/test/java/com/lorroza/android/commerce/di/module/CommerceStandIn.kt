/*
 * Assembles the commerce objects a test needs against a started BackendStandIn server, building
 * each dao, crudder and repository through the DI module providers. Properties initialize from top
 * to bottom. So sign-in runs before the auth store is built, and the auth store exists before the
 * prefs and repositories that take it. ORMLite daos all come from one database helper and Room
 * daos from one commerce database, so objects built here read the rows each other writes. Helpers
 * build JSON answers for seeding, run the main looper until a condition holds, and release the
 * databases and server in close.
 */
package com.lorroza.android.commerce.di.module

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.lorroza.android.commerce.business.ZendeskFactory
import com.lorroza.android.commerce.business.crm.CustomerCrudder
import com.lorroza.android.commerce.business.crm.CustomerPaginationTypeCalculator
import com.lorroza.android.commerce.business.discount.DiscountCrudder
import com.lorroza.android.commerce.business.discount.DiscountStateMapper
import com.lorroza.android.commerce.business.discount.DiscountsRepository
import com.lorroza.android.commerce.business.order.OrderCrudder
import com.lorroza.android.commerce.business.order.OrderPaginationTypeCalculator
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences.AppPreferencesModule
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.discount.DiscountApiClient
import com.lorroza.android.commerce.external.api.inventory.ProductApiClient
import com.lorroza.android.commerce.external.api.order.OrderApiClient
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.DiscountsProductEventLogger
import com.lorroza.android.tracking.product.commerce.InventoryProductEventLogger
import com.lorroza.android.tracking.product.commerce.UniversalSearchProductEventLogger
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lorroza.android.siteconfig.db.di.DatabaseModule as SiteConfigDatabaseModule

/**
 * The commerce part of one signed-in site (w1, my-site) against the stand-in server, joined as the commerce
 * modules provide it: ORMLite through DatabaseModule, Room through RoomDatabaseModule, preferences through
 * AppPreferencesModule. Events the app tracks are kept in [events] by name.
 */
class CommerceStandIn(val server: BackendStandIn) {
    /**
     * Tests seed answers, and read back the bodies the server stored, under this host.
     */
    val host = "my-site.sqsp.test"
    val application: Application = RuntimeEnvironment.getApplication()
    val clientDepot = server.clientDepot(application)
    /**
     * Signs in on the server before authStore, below, is built from the same client depot.
     */
    val token = clientDepot.signIn(server)
    val authStore = clientDepot.siteAuthStore(application)
    /**
     * Every API client built directly in this class wraps this one client. featureClient and the
     * site config client wrap their own ApiClient over the same retrofitter.
     */
    val client = SquarespaceClient(clientDepot.retrofitter)
    val bridges = BridgeModule()
    /**
     * permissionErrors and refreshOrders come from the same BridgeModule instance.
     */
    val permissionErrors: ApplicationPermissionErrorBridge = bridges.provideApplicationPermissionErrorBridge()
    val refreshOrders = bridges.provideRefreshAllOrdersBridge()
    val strings = StringResolver(application.resources)

    private val preferences = AppPreferencesModule()
    /**
     * The legacy accessor reads the default shared preferences and takes authStore. Sort
     * preferences live in their own shared preferences.
     */
    val prefs = preferences.provideLegacyPreferenceAccessor(preferences.provideDefaultSharedPreferences(application), authStore)
    val sortPrefs = preferences.provideSortPreferenceAccessor(preferences.provideSortSharedPreferences(application))

    /**
     * This one ORMLite helper backs every DatabaseModule dao below, and close releases it through
     * OpenHelperManager.
     */
    val database = DatabaseModule.provideDatabaseHelper(application)
    val room = RoomDatabaseModule().providesCommerceDatabase(application)
    val orderDao = DatabaseModule.provideOrderDao(database)
    /**
     * The calculator shares orderDao with the crudder and the repository, so its paging decisions
     * see the orders they store.
     */
    val paginationTypeCalculator = OrderPaginationTypeCalculator(orderDao)
    /**
     * The crudder spans both stores. Orders, line items, form fields and payments are in ORMLite,
     * while history, notes, taxes and discounts are in Room.
     */
    val orderCrudder = OrderCrudder(
        paginationTypeCalculator, orderDao, room.orderHistoryDao(), DatabaseModule.provideOrderLineItemDao(database),
        room.orderNoteDao(), room.orderTaxDao(), DatabaseModule.provideFormFieldDataDao(database), room.orderDiscountDao(),
        DatabaseModule.provideOrderPaymentDao(database)
    )
    val orderApiClient = OrderApiClient(client)
    val productApiClient = ProductApiClient(client)
    /**
     * OrderRepository joins the crudder, Room's product image dao, both API clients, prefs and
     * authStore. storedOrder reads through it.
     */
    val orderRepository = OrderRepository(orderCrudder, room.productImageDao(), paginationTypeCalculator, orderApiClient, productApiClient, prefs, authStore)

    val discountApiClient = DiscountApiClient(client)
    /**
     * Discounts themselves live in ORMLite, while their criteria, templates and triggers live in
     * Room.
     */
    val discountCrudder = DiscountCrudder(room.discountCriteriaDao(), DatabaseModule.provideDiscountDao(database),
        room.discountTemplateDao(), room.discountTriggerDao())
    /**
     * Built on first use, so tests that never list discounts never create it.
     */
    internal val discountsRepository by lazy { DiscountsRepository(discountApiClient, DiscountStateMapper(), prefs, authStore, discountCrudder) }

    val accountDao = DatabaseModule.provideAccountDao(database)
    /**
     * Features that a FeatureRepository built over this dao pulls are stored here and read back
     * from here.
     */
    val featuresDao = DatabaseModule.provideFeaturesDao(database)
    val customerInfoDao = DatabaseModule.provideCustomerInfoDao(database)
    val customerNoteDao = DatabaseModule.provideCustomerNoteDao(database)
    /**
     * The crudder shares customerInfoDao and customerNoteDao with the fields above, so tests can
     * read through those daos what the crudder wrote.
     */
    val customerCrudder = CustomerCrudder(customerInfoDao, DatabaseModule.provideCustomerDao(database), customerNoteDao,
        DatabaseModule.provideCustomerTagDao(database), CustomerPaginationTypeCalculator(customerInfoDao),
        DatabaseModule.provideCustomerActiveSubsDao(database), DatabaseModule.provideCustomerPastSubsDao(database),
        DatabaseModule.provideCustomerSubscriptionsOrderSummariesDao(database))

    /**
     * Event names in the order they were tracked. Only the Schema overload of track records a
     * name; the Event overload and clearExistingEvents do nothing.
     */
    val events = mutableListOf<String>()
    val tracker = object : Tracker {
        override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application), "commerce")
        override fun track(event: Event) = Unit
        override fun track(eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
                           productArea: String, eventSpecificAttributes: Map<String, Any?>?) { events += eventName }
        override fun clearExistingEvents() = Unit
    }
    /**
     * Built over its own ApiClient on the same retrofitter as client, so its requests reach the
     * same server.
     */
    val featureClient: FeatureClient = standInFeatureClient(application, ApiClient(clientDepot.retrofitter))
    val productEventTracker = ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))

    /** The site's config, kept as the site config DatabaseModule provides its store. */
    val siteConfigRepository by lazy {
        // Built lazily over its own cache database from the site config module, separate from room
        // and database above.
        val module = SiteConfigDatabaseModule()
        SiteConfigRepository(SiteConfigClient(ApiClient(clientDepot.retrofitter)), authStore,
            module.providesSiteConfigDao(module.providesCacheDatabase(application)))
    }

    /** The commerce Router over a started activity; what it opens is read from the activity's shadow. */
    val hostActivity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Reading router also creates hostActivity on first use. What the router opens is read back
     * through startedIntent.
     */
    val router by lazy { Router(hostActivity, ZendeskFactory(application, ApplicationInfo(application), DeviceInfo(), authStore)) }

    /** The next screen the Router started, or null. */
    fun startedIntent(): Intent? = shadowOf(hostActivity).nextStartedActivity

    /** Runs the main looper until [done] or five seconds pass. */
    fun idle(done: () -> Boolean) {
        // When the deadline passes, idle returns without error, so the caller's next assertion is
        // what reports a wait that never ended.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass runs the tasks queued on the main looper, then sleeps 10 ms so that work
            // on io threads can post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** One order as the orders API sends it, with its billing totals. */
    fun order(id: String, status: String = "PENDING", email: String = "ann@example.com", extra: String = "",
              refundable: String = "25.00", refunded: String = "0") = """{"id":"$id",
        "orderNumber":"${id.filter { it.isDigit() }}","websiteId":"w1","fulfillmentState":"$status","channelType":"ONLINE",
        "customerEmail":"$email","submittedOn":"2024-05-01T10:00:00Z","grandTotal":{"currency":"USD","value":25.00},
        "subtotal":{"currency":"USD","value":20.00},"shippingTotal":{"currency":"USD","value":5.00},
        "taxTotal":{"currency":"USD","value":0},"items":[],"notes":[],"activityLog":[],"taxes":[],"discounts":[],
        "billingDetails":{"refundTotal":{"currency":"USD","value":$refunded},"remainingRefundableTotal":{"currency":"USD","value":$refundable},
        "giftCardAmountTotal":{"currency":"USD","value":0},"giftCardRefundAmountTotal":{"currency":"USD","value":0},
        "customer":{"name":"Ann Lee","email":"$email"}}$extra}"""

    /** One discount as the discounts API sends it: 10% off the whole order with a code, running since 2024. */
    fun discount(id: String, name: String, validFrom: String = "2024-01-01T00:00:00Z", validTo: String? = null) = """{"id":"$id",
        "websiteId":"w1","name":"$name","description":"10% off","validFrom":"$validFrom","validTo":${validTo?.let { "\"$it\"" }},"isValid":true,"active":true,
        "template":{"type":"percentage","percentage":10},"trigger":{"type":"code","code":"${name.uppercase()}"},
        "criteria":{"type":"any_order"},"limitedUses":false,"maxUses":0,"oncePerCustomer":false,"numberOfUses":3}"""

    /** A page of orders or discounts. */
    fun page(vararg orders: String, next: String? = null) =
        """{"results":[${orders.joinToString(",")}],"hasNextPage":${next != null},"nextPageStart":${next?.let { "\"$it\"" }}}"""

    /** The order as stored on the device, read off the main thread as Room wants. */
    fun storedOrder(id: String): Order = orderRepository.fetchOrderById(id).subscribeOn(Schedulers.io()).blockingGet()

    fun close() {
        // Closes the Room database, releases the ORMLite helper taken by provideDatabaseHelper,
        // and stops the server.
        room.close()
        OpenHelperManager.releaseHelper()
        server.stop()
    }
}

/** The commerce product event logger over [tracker], as the app's commerce tracking joins it. */
fun commerceProductEventLogger(tracker: ProductEventTracker) =
    CommerceProductEventLogger(DiscountsProductEventLogger(tracker), InventoryProductEventLogger(tracker), UniversalSearchProductEventLogger(tracker))
