/*
 * Builds the app's products data layer for one signed-in site against a BackendStandIn. All HTTP
 * goes through an OkHttp proxy pointed at the server's loopback port, and can optionally have its
 * PUT answers replaced. Requests flow from ProductClient, over that ClientDepot, into
 * ProductRepositoryImpl. The repository writes the converted products to the commerce Room
 * database and keeps paging state in the products preferences. The lazy members are built only
 * when a test touches them. Tests must call close when done, which closes the database and stops
 * the server.
 */
package com.lorroza.android.products

import android.app.Application
import android.os.Looper
import com.lorroza.android.analytics.external.module.ExternalModule
import com.lorroza.android.commerce.di.module.RoomDatabaseModule
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.inventory.di.module.AppPreferencesModule
import com.lorroza.android.inventory.product.InventoryListConverter
import com.lorroza.android.inventory.product.ProductsListAdapterItemFormatter
import com.lorroza.android.products.api.ProductClient
import com.lorroza.android.products.api.converter.ProductUpdateRequestConverter
import com.lorroza.android.products.api.converter.StockUpdateRequestConverter
import com.lorroza.android.products.api.converter.VariantUpdateRequestConverter
import com.lorroza.android.products.api.converter.VariantUpdateRequestListConverter
import com.lorroza.android.products.api.converter.VisibilityUpdateRequestConverter
import com.lorroza.android.products.api.exception.ProductUpdateExceptionConverter
import com.lorroza.android.products.repo.DigitalProductModelConverter
import com.lorroza.android.products.repo.GiftCardProductModelConverter
import com.lorroza.android.products.repo.GiftCardProductVariantModelConverter
import com.lorroza.android.products.repo.PhysicalProductModelConverter
import com.lorroza.android.products.repo.PhysicalProductVariantModelConverter
import com.lorroza.android.products.repo.ProductImageModelConverter
import com.lorroza.android.products.repo.ProductModelConverter
import com.lorroza.android.products.repo.ProductOrganizationModelConverter
import com.lorroza.android.products.repo.ProductRepositoryImpl
import com.lorroza.android.products.repo.ProductSizeModelConverter
import com.lorroza.android.products.repo.ProductStockModelConverter
import com.lorroza.android.products.repo.ProductSubscriptionPlanModelConverter
import com.lorroza.android.products.repo.ProductVisibilityModelConverter
import com.lorroza.android.products.repo.ProductWeightModelConverter
import com.lorroza.android.products.repo.ServiceProductModelConverter
import com.lorroza.android.products.repo.ServiceProductVariantModelConverter
import com.lorroza.android.resourcesresolver.ColorResolver
import com.lorroza.android.resourcesresolver.DimensionResolver
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import com.lorroza.android.squarespaceapp.storage.module.StoreModule as AppStoreModule

/**
 * The products data layer of one signed-in site (my-site, website w1) against the stand-in, joined as the
 * app's modules join it: the ClientDepot with the app's type adapters (products are read by their type),
 * the commerce Room database and the products preferences.
 */
class ProductsStandIn(val server: BackendStandIn) {
    /**
     * The stand-in stores what is PUT and echoes it; the product endpoint answers a save with the product as it
     * now stands (or an error): the answer given here (status, body), if any.
     */
    var putAnswer: Pair<Int, String>? = null
    /**
     * Tests seed responses under this host, so it must be the host the signed-in site's requests
     * are made to.
     */
    val host = "my-site.sqsp.test"
    val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The app's own Gson, used below to supply the type adapters the depot parses products with.
     */
    val gson = AppStoreModule().providesGson()
    /**
     * Every request goes through the loopback proxy to the server's port, whatever host it names.
     * The interceptor runs on each response. The depot is signed in before any member below reads
     * from it.
     */
    val clientDepot: ClientDepot = ClientDepot.createClientDepot(application, ClientDepotConfiguration(
        STAND_IN_ENV,
        OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())))
            .addInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                // Only PUT responses are replaced, and only while putAnswer is set; other methods
                // and an unset answer pass the server's response through. The replacement keeps
                // the original response's content type, so that response must have a body.
                val answer = putAnswer?.takeIf { chain.request().method == "PUT" }
                if (answer == null) response
                else response.newBuilder().code(answer.first).body(answer.second.toResponseBody(response.body!!.contentType())).build()
            })
            .build(),
        silentOpEventLogger(), ApplicationInfo(application),
        ExternalModule.provideTypeAdapters(gson).associate { it.key to it.value }
    )).apply { signIn(server) }
    val authStore = clientDepot.siteAuthStore(application)
    val loggerFactory = ConsoleLogger.Factory()
    /**
     * The commerce Room database from the app's module; productDao below is taken from this same
     * instance, so close() covers it.
     */
    val database = RoomDatabaseModule().let { it.providesCommerceDatabase(application) }
    val productDao = RoomDatabaseModule().providesProductDao(database)
    /**
     * The repository keeps its paging flags and cursors here; tests read them back through
     * getHasNextPageProductsKey and getNextPageProductsStartKey.
     */
    val prefs = AppPreferencesModule().providesProductsPreferenceAccessor(application)
    val productClient = ProductClient(SquarespaceClient(clientDepot.retrofitter), loggerFactory)
    /**
     * One converter for each product type: digital, physical, service and gift card. They share
     * the image, visibility, organization, subscription-plan and stock converters, and
     * ProductModelConverter picks among them.
     */
    val productModelConverter = run {
        val images = ProductImageModelConverter()
        val visibility = ProductVisibilityModelConverter()
        val organization = ProductOrganizationModelConverter()
        val plans = ProductSubscriptionPlanModelConverter()
        val stock = ProductStockModelConverter()
        ProductModelConverter(
            DigitalProductModelConverter(images, visibility, organization),
            PhysicalProductModelConverter(images, visibility, organization, plans,
                PhysicalProductVariantModelConverter(stock, ProductSizeModelConverter(), ProductWeightModelConverter())),
            ServiceProductModelConverter(images, visibility, organization, plans, ServiceProductVariantModelConverter(stock)),
            GiftCardProductModelConverter(images, visibility, organization, GiftCardProductVariantModelConverter()),
        )
    }
    /**
     * The repository combines the DAO, the converters, the API client and the auth store. It
     * builds update requests from variants, stock and visibility, and turns failed saves into
     * exceptions through ProductUpdateExceptionConverter.
     */
    val productRepository = ProductRepositoryImpl(
        productDao, productModelConverter, productClient, authStore,
        ProductUpdateRequestConverter(
            VariantUpdateRequestListConverter(VariantUpdateRequestConverter(StockUpdateRequestConverter())),
            VisibilityUpdateRequestConverter()
        ),
        ProductUpdateExceptionConverter(), ProductImageModelConverter(), prefs, loggerFactory
    )
    /** The inventory lists' converter, with the app's money formatter and resources. */
    val inventoryListConverter by lazy {
        // Lazy, so the money formatter and resolvers are built only by tests that use the
        // inventory lists.
        InventoryListConverter(ProductsListAdapterItemFormatter(appMoneyFormatter(application.resources)), StringResolver(application.resources),
            ColorResolver(application.resources), DimensionResolver(application.resources))
    }

    /** The product event tracker as the app's tracking module joins it, over a tracker that drops the events. */
    val productEventTracker by lazy {
        // The feature client is given an empty set.
        ProductEventTracker(silentTracker(application),
            GleapTracker(standInFeatureClient(application, ApiClient(clientDepot.retrofitter), emptySet()), loggerFactory))
    }

    /**
     * The database is closed first, then the server is stopped.
     */
    fun close() {
        database.close()
        server.stop()
    }

    /**
     * JSON builders for seeding product responses. Defaults give one visible product in collection
     * c1, tagged "mugs", with one variant.
     */
    companion object {
        /** A physical product as the product endpoints answer it. */
        fun physicalProduct(
            id: String, name: String, visibility: String = "VISIBLE", collectionId: String = "c1",
            variants: String = variant("$id-sku", null)
        ) = """{"id":"$id","productType":"PHYSICAL","websiteId":"w1","collectionId":"$collectionId","name":"$name",
            "description":"<p>$name</p>","url":{"fullPath":"/shop/p/$id"},"visibility":{"state":"$visibility"},
            "images":[],"featuredProduct":false,"tags":["mugs"],"categories":[],"variantAttributeNames":["Color"],
            "variants":[$variants]}"""

        /**
         * A null [stock] means unlimited, with quantity 0. For example, variant("r", 5) writes
         * quantity 5 and unlimited false, and variant("t", null) writes quantity 0 and unlimited
         * true. Prices are quoted strings.
         */
        fun variant(sku: String, stock: Int?, color: String = "Red", price: String = "12.00") =
            """{"sku":"$sku","attributes":{"Color":"$color"},"price":{"currency":"USD","value":"$price"},
            "salePrice":{"currency":"USD","value":"0"},"onSale":false,"stock":{"quantity":${stock ?: 0},"unlimited":${stock == null}},
            "shippingWeight":{"value":1.0,"unit":"POUND"},"shippingSize":{"width":1,"height":1,"length":1,"unit":"INCH"}}"""
    }
}

/** Runs the main looper until [done]; after ten seconds fails as timed out waiting for [what]. */
fun await(what: String, done: () -> Boolean) {
    // Ten seconds from the first call. done is checked before each pass, so a condition already
    // true returns without idling the looper.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        // Runs the main looper's queued work so that main-thread steps can complete, then sleeps
        // 20 ms to let background threads progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
