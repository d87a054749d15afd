/*
 * Drives StoreProductListViewModel for one store collection and checks both its rows and whether
 * it asks to finish its fragment. A SiteConfigRepository over a real cache database and an
 * ApiClient on the stand's retrofitter supplies the site's links; seedSite serves a config and
 * loads it before the view model starts. The view model also gets a StoreProductListConverter and
 * the scheduler provider built by ThreadingModule. Its dataObservable and finishFragmentObservable
 * are both recorded from construction, and await polls a condition while idling the main looper.
 */
package com.lorroza.android.inventory.viewmodel

import android.app.Application
import android.os.Looper
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.inventory.internal.module.ThreadingModule
import com.lorroza.android.inventory.product.ProductsListAdapterItemFormatter
import com.lorroza.android.inventory.product.StoreProductListConverter
import com.lorroza.android.inventory.product.StoreProductListItemRenderable
import com.lorroza.android.inventory.schedulers.AndroidSchedulerProvider
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.resourcesresolver.DimensionResolver
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.siteconfig.db.di.DatabaseModule
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.silentOpEventLogger
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A store page's product list: its products refreshed from the server, visible ones first; a page removed from the site closes the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreProductListViewModelTest {

    /**
     * JUnit 4 creates a new instance for each test, so each test gets its own started server and
     * stand.
     */
    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    /**
     * The DAO comes from the cache database DatabaseModule builds on this application, so a loaded
     * config is stored where the view model's lookup can reach it.
     */
    private val siteConfig = DatabaseModule().let { SiteConfigRepository(SiteConfigClient(ApiClient(stand.clientDepot.retrofitter)), stand.authStore,
        it.providesSiteConfigDao(it.providesCacheDatabase(application))) }
    /**
     * Builds the converter and schedulers by hand, in the way the app's modules provide them.
     */
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val threading = ThreadingModule()
        StoreProductListViewModel(
            stand.productRepository,
            StoreProductListConverter(ProductsListAdapterItemFormatter(money), StringResolver(application.resources), DimensionResolver(application.resources)),
            threading.providesLegacySchedulerProvider(threading.providesMainThreadScheduler(), threading.providesNetworkScheduler()),
            siteConfig, silentOpEventLogger(), stand.loggerFactory
        )
    }
    private val data = viewModel.dataObservable.test()
    /**
     * Records each finish request, so a test can count them; zero means the list stayed open.
     */
    private val finished = viewModel.finishFragmentObservable.test()

    @After
    fun tearDown() = stand.close()

    /** The site's configuration, as the app's start has loaded it. */
    private fun seedSite(collections: String) {
        // Serves the site-config.json resource with its empty links array replaced by the given
        // collections; an empty string leaves the array empty.
        server.seed(stand.host, "/config/json",
            javaClass.getResource("/standin/site-config.json")!!.readText().replace("\"links\": []", "\"links\": [$collections]"))
        // Blocks on the io scheduler until the config has been fetched, so the site's links are in
        // place before start is called.
        siteConfig.get().subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Unlike the list tests' wait this throws on timeout, naming what it waited for and the last
     * rows seen.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${data.values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsThePagesProductsVisibleFirst() {
        // The site links collection c1, the one the test later starts with.
        seedSite("""{"title":"Shop","urlId":"shop","collectionId":"c1","collectionType":13,"enabled":true,"updatedOn":1700000000000,"typeName":"products"}""")
        // The response holds p9 of collection c2 as well, which is expected to be left out.
        server.seed(stand.host, "/api/3/commerce/products?collectionIds=c1&includeAdditionalInfo=false&includeDescription=false",
            """{"results":[${physicalProduct("p1", "Vase", visibility = "HIDDEN")},${physicalProduct("p2", "Mug")},${physicalProduct("p9", "Elsewhere", collectionId = "c2")}]}""")

        viewModel.start(CollectionId("c1"))
        // Four rows: two section headers, Mug and Vase, with Elsewhere dropped.
        await("the products") { data.values().lastOrNull()?.size == 4 }

        // Every row that is not a product is labelled "header".
        val names = data.values().last().map { (it as? StoreProductListItemRenderable)?.name ?: "header" }
        // The visible Mug comes first under its own header and the hidden Vase follows under
        // another.
        assertEquals(listOf("header", "Mug", "header", "Vase"), names)
        assertEquals(0, finished.valueCount())
    }

    @Test
    fun aStorePageNoLongerOnTheSiteClosesTheList() {
        // No links at all, so c1 is not among the site's pages.
        seedSite("")
        // An empty product answer, so only the missing page can close the list.
        server.seed(stand.host, "/api/3/commerce/products?collectionIds=c1&includeAdditionalInfo=false&includeDescription=false", """{"results":[]}""")

        viewModel.start(CollectionId("c1"))
        await("the list to close") { finished.valueCount() > 0 }
        // Exactly one finish request, not one per emission.
        assertTrue(finished.valueCount() == 1)
    }
}
