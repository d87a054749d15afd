/*
 * Goes from the opened product p1 through the organization and categories sub-screens. It then
 * runs a ProductDetailsOrganizationCategoriesPresenter against an inline view whose notifyOfUpdate
 * forwards the category texts to the editor's presenter, as the sub-screen's fragment would. The
 * site's category list is seeded at /api/commerce/products/categories and is expected back as
 * suggestions. Picking one updates the view's categories and, through the forwarding, the product
 * the editor then saves. Both the saved body and the reloaded product must carry that category.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category

import android.app.Application
import com.lorroza.android.inventory.di.module.ThreadingModule
import com.lorroza.android.inventory.internal.StorageAccessor
import com.lorroza.android.inventory.legacy.product.TagToken
import com.lorroza.android.inventory.legacy.product.details.ProductEditorStandIn
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.legacy.ProductApiClient
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product's organization, categories sub-screen: the site's categories suggested, one picked, saved to the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsOrganizationCategoriesPresenterTest {

    private val editor = ProductEditorStandIn(ProductsStandIn(BackendStandIn().start()))

    @After
    fun tearDown() = editor.stand.close()

    @Test
    fun aSuggestedCategoryIsPickedAndSaved() {
        val stand = editor.stand
        // The list is seeded before opening, so it is already on the server when the categories
        // presenter asks for it.
        editor.server.seed(stand.host, "/api/commerce/products/categories", """{"categories":["Kitchen","Gifts"]}""")
        editor.open("p1")
        editor.presenter.onOrganizationClicked()
        editor.presenter.onOrganizationCategoriesClicked()
        val screen = editor.view.screens.last() as ProductDetailsSubScreen.OrganizationCategories
        // p1 as physicalProduct builds it has no categories, so the sub-screen opens on an empty
        // list.
        assertEquals(emptyList<String>(), screen.categories)

        // the sub-screen's fragment hands the categories' texts to the editor (ProductDetailsActivity)
        val view = object : ProductDetailsOrganizationCategoriesContract.View {
            override lateinit var presenter: ProductDetailsOrganizationCategoriesContract.Presenter
            // @Volatile makes assignments made on another thread visible to the test thread
            // polling suggestions in await.
            @Volatile override var categories: List<TagToken> = emptyList()
            @Volatile override var suggestions: List<TagToken> = emptyList()
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
            // This forwarding puts the picked category into the editor's product; without it the
            // save would send the original empty list.
            override fun notifyOfUpdate(categories: List<TagToken>) = editor.presenter.onOrganizationCategoriesUpdated(categories.map { it.text })
        }
        val threading = ThreadingModule()
        // A second images repository on the same client depot and auth store, through which the
        // categories presenter fetches the site's categories.
        val images = ProductImagesRepository(ProductApiClient(SquarespaceClient(stand.clientDepot.retrofitter)), StorageAccessor(stand.application), stand.authStore)
        val presenter = ProductDetailsOrganizationCategoriesPresenter(view, screen.categories, images,
            threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler())
        presenter.start()
        editor.await("the site's categories") { view.suggestions.isNotEmpty() }
        // The seed lists Kitchen then Gifts, but the suggestions are expected as Gifts then
        // Kitchen, in alphabetical order.
        assertEquals(listOf("Gifts", "Kitchen"), view.suggestions.map { it.text })

        // The pick is expected to update view.categories at once, since the next assertion does
        // not wait.
        presenter.onSuggestionClicked(view.suggestions.first { it.text == "Kitchen" })
        assertEquals(listOf("Kitchen"), view.categories.map { it.text })

        // The PUT answer carries "Kitchen" as the product's category, so the repository's reloaded
        // product matches the edit.
        editor.save(physicalProduct("p1", "Red mug").replace("\"categories\":[]", "\"categories\":[\"Kitchen\"]"))
        val sent = editor.server.stored(stand.host, "/api/2/commerce/products/p1")!!
        assertTrue(sent, sent.contains("\"categories\":[\"Kitchen\"]"))
        assertEquals(listOf("Kitchen"), stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().organization.categories)
    }
}
