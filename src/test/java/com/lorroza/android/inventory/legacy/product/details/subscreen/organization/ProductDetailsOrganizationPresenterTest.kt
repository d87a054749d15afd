/*
 * Checks ProductDetailsOrganizationPresenter against the beta flags the site serves at
 * /config/beta-flags. shown seeds a flag list, builds the flags repository over the stand's client
 * depot and auth store, and starts the presenter with tags ["mugs"] and categories ["Kitchen",
 * "Gifts"]. It then polls until the section has a categories description, which signals that the
 * flags were applied. Without nested_categories the categories stay editable and are summarised as
 * joined text. With it they are disabled, the summary and description come from string resources,
 * and an organization update keeps that state.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization

import android.app.Application
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsApiClient
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepoConverter
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepositoryImpl
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.await
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The editor's organization section follows the site's beta flags: with nested categories, categories are not editable here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsOrganizationPresenterTest {

    private val stand = ProductsStandIn(BackendStandIn().start())
    private val application = stand.application

    @After
    fun tearDown() = stand.close()

    /**
     * Section only holds what the presenter assigns; isCategoriesEnabled starts true, so a false
     * value can only come from the presenter.
     */
    private class Section : ProductDetailsOrganizationContract.View {
        override lateinit var presenter: ProductDetailsOrganizationContract.Presenter
        override var categoriesSummary: String? = null
        override var isCategoriesEnabled = true
        override var categoriesDescription: String? = null
        override var tagsSummary: String? = null
        override fun notifyOfCategoriesClick() = Unit
        override fun notifyOfTagsClick() = Unit
    }

    /**
     * flags is inserted raw into the JSON array, so callers pass names already quoted:
     * "\"other_flag\"" yields ["other_flag"].
     */
    private fun shown(flags: String): Section {
        stand.server.seed(stand.host, "/config/beta-flags", """{"betaFeatureFlags":[$flags]}""")
        val section = Section()
        val flagsRepository = WebsiteBetaFlagsRepositoryImpl(stand.authStore,
            WebsiteBetaFlagsApiClient(SquarespaceClient(stand.clientDepot.retrofitter), ApplicationPermissionErrorBridge()), WebsiteBetaFlagsRepoConverter())
        ProductDetailsOrganizationPresenter(flagsRepository, DefaultSchedulerProvider(), section,
            ProductOrganization(listOf("mugs"), listOf("Kitchen", "Gifts")), StringResolver(application.resources)).start()
        // Waiting for a non-null description relies on the presenter setting it whether or not
        // nested_categories is present.
        await("the site's beta flags") { section.categoriesDescription != null }
        return section
    }

    @Test
    fun nestedCategoriesTurnTheCategoriesOff() {
        val plain = shown(""""other_flag"""")
        // Categories are joined with ", " in their given order, so ["Kitchen", "Gifts"] shows
        // "Kitchen, Gifts", and tags ["mugs"] show "mugs".
        assertEquals(Triple(true, "Kitchen, Gifts", "mugs"), Triple(plain.isCategoriesEnabled, plain.categoriesSummary, plain.tagsSummary))

        // The second call reseeds the same path, so this section's presenter reads the new flag
        // list, not the first one.
        val nested = shown(""""other_flag","nested_categories"""")
        // With the flag, an unavailable text replaces the category names, and a hint string fills
        // the description.
        assertEquals(Triple(false, application.getString(R.string.product_details_categories_unavailable), application.getString(R.string.product_details_categories_disabled_hint)),
            Triple(nested.isCategoriesEnabled, nested.categoriesSummary, nested.categoriesDescription))
    }

    /** With nested categories, an edit to the organization (a tag added) leaves the categories unavailable. */
    @Test
    fun anEditKeepsNestedCategoriesUnavailable() {
        // This is the same set-up as shown, but the presenter is kept so onOrganizationUpdated can
        // be called on it afterwards.
        stand.server.seed(stand.host, "/config/beta-flags", """{"betaFeatureFlags":["nested_categories"]}""")
        val section = Section()
        val flagsRepository = WebsiteBetaFlagsRepositoryImpl(stand.authStore,
            WebsiteBetaFlagsApiClient(SquarespaceClient(stand.clientDepot.retrofitter), ApplicationPermissionErrorBridge()), WebsiteBetaFlagsRepoConverter())
        val presenter = ProductDetailsOrganizationPresenter(flagsRepository, DefaultSchedulerProvider(), section,
            ProductOrganization(listOf("mugs"), listOf("Kitchen", "Gifts")), StringResolver(application.resources))
        presenter.start()
        await("the site's beta flags") { section.categoriesDescription != null }

        // Only the tag "gifts" is added and the categories are unchanged, yet the summary must
        // stay the unavailable text rather than revert to "Kitchen, Gifts".
        presenter.onOrganizationUpdated(ProductOrganization(listOf("mugs", "gifts"), listOf("Kitchen", "Gifts")))
        assertEquals(application.getString(R.string.product_details_categories_unavailable), section.categoriesSummary)
    }
}
