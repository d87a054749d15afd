/*
 * Builds DiscountDetailsPresenter from real collaborators wired to BackendStandIn and walks one
 * discount through load, edit and share. The seeded discount d1 is pulled through
 * DiscountRepository, fetched by id and caught by the fake view's renderDiscount. A
 * DiscountEditHandler made from it and given a product criterion is saved, and the body stored on
 * the discount's path is checked. Sharing the same handler is checked through the activity it
 * starts. The website list seeded on the oauth host supplies the site address that the shared text
 * must contain.
 */
package com.lorroza.android.commerce.ui.presenter.discount

import android.app.Application
import android.content.Context
import android.content.Intent
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.business.discount.DiscountEditHandler
import com.lorroza.android.commerce.business.discount.DiscountMutationBridge
import com.lorroza.android.commerce.business.discount.DiscountRepository
import com.lorroza.android.commerce.business.discount.DiscountSharer
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay
import com.lorroza.android.commerce.business.website.WebsiteSettingsPuller
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsApiClient
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepoConverter
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepositoryImpl
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.otto.MainThreadBus
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountDetailsView
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.lorroza.android.authstore.PreferenceAccessor as UserPreferences

/** The discount screen's presenter: the discount it loads, a picked product reaching the saved discount, and share handing the code on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountDetailsPresenterTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * Shorthand for the application, used by the site list database, the preferences and the
     * network connector.
     */
    private val app = commerce.application
    /**
     * The test pulls this repository directly and also hands it to the presenter.
     */
    private val discounts = DiscountRepository(commerce.authStore, commerce.discountApiClient, commerce.discountCrudder,
        WebsiteSettingsPuller(commerce.authStore, commerce.client, commerce.prefs), commerce.prefs)
    /**
     * Collaborators come from commerce's auth store, client, preferences and product event
     * tracker. Beside them is a site list repository over the app's cache database, with a user
     * store on the "user" shared preferences.
     */
    private val presenter = ThreadingModule().let { threading ->
        val sites = DatabaseModule().let { module ->
            SitesListRepository(commerce.clientDepot.authenticationClient, module.providesSitesListDao(module.providesCacheDatabase(app)),
                SitesListEntityConverter(), commerce.authStore, UserStore(UserPreferences(app.getSharedPreferences("user", Context.MODE_PRIVATE))))
        }
        // Arguments are positional, so their order must follow the constructor.
        DiscountDetailsPresenter(
            MainThreadBus(), commerce.permissionErrors, threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(),
            NetworkConnector(app),
            discounts, DiscountSharer(app),
            WebsiteBetaFlagsRepositoryImpl(commerce.authStore, WebsiteBetaFlagsApiClient(commerce.client, commerce.permissionErrors), WebsiteBetaFlagsRepoConverter()),
            commerce.prefs, EventTracker(commerce.productEventTracker), sites, commerceProductEventLogger(commerce.productEventTracker),
            commerce.siteConfigRepository, RefreshDiscountsRelay()
        )
    }
    /**
     * Holds the last rendered discount; it becoming non-null ends the wait after the fetch, and it
     * seeds the edit handler.
     */
    private var rendered: Discount? = null
    /**
     * Only renderDiscount records anything; the other callbacks do nothing.
     */
    private val view = object : DiscountDetailsView {
        override fun renderDiscount(discount: Discount, isDeletable: Boolean, isViewable: Boolean) { rendered = discount }
        override fun renderNewDiscount(shouldShowCriteria: Boolean, showAdvancedPricing: Boolean) = Unit
        override fun renderNewDiscountPermissionsFetchError() = Unit
        override fun renderCriteriaDialog(isDiscountTypingEnabled: Boolean) = Unit
        override fun showErrorMessage(errorMessageId: Int) = Unit
    }
    /**
     * The discount's path, where the saved body is read back.
     */
    private val path = "/api/2/commerce/discounts/d1"

    @After
    fun tearDown() = commerce.close()

    @Test
    fun thePickedProductIsSavedAndShareHandsTheCodeOn() {
        // The !! fails at once if the test resource is missing.
        server.seed(commerce.host, "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())
        // One page holding discount d1 named Spring.
        server.seed(commerce.host, "/api/2/commerce/discounts", commerce.page(commerce.discount("d1", "Spring")))
        // The site list on the oauth host; the host in its authenticUrl is what the shared text is
        // checked for.
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        // the screen opens from the discount list, which has pulled the discounts
        discounts.pullDiscounts().subscribeOn(Schedulers.io()).blockingAwait()
        // The presenter is activated and given the view before the fetch, so renderDiscount has a
        // view to reach.
        presenter.activate()
        presenter.attachView(view)
        // d1 is already in the repository from the pull above.
        presenter.fetchDiscountById("d1")
        commerce.idle { rendered != null }

        // the product picker's choice, applied as the screen applies it
        val handler = DiscountEditHandler.forDiscount(rendered!!, "USD", DiscountMutationBridge(), commerce.strings).apply {
            // A product criterion for product p1 named Mug.
            discountCriteriaType = DiscountCriteriaType.PRODUCT
            productId = "p1"
            productName = "Mug"
        }
        // Saves the handler's discount; the wait below ends once a body is stored on path.
        presenter.onUpdateDiscountSelected(handler)
        // the stand-in answers a PUT with the body it got, which holds no id, so only what was sent is checked
        commerce.idle { server.stored(commerce.host, path) != null }
        // The body doubles as the assertion message, so a failure prints what was sent.
        val sent = server.stored(commerce.host, path)!!
        assertTrue(sent, sent.contains("\"type\":\"PRODUCT\"") && sent.contains("\"productId\":\"p1\""))

        // Shares the same handler that was saved.
        presenter.onShareDiscountSelected(handler)
        var shared: Intent? = null
        // nextStartedActivity removes the intent it returns, so the predicate keeps the first
        // non-null one in shared.
        commerce.idle { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        // The started intent carries the text intent inside EXTRA_INTENT; each !! fails the test
        // if its value is missing.
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // SPRING is the code checked for; my-site.sqsp.test comes from the website seed.
        assertTrue(text, text.contains("SPRING") && text.contains("my-site.sqsp.test"))
    }
}
