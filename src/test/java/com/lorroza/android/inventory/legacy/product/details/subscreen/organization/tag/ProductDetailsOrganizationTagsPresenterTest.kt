/*
 * Drives the tags sub-screen from the editor to the site. The editor opens p1 and goes through
 * organization to tags. The test then builds the tags presenter over the tags the editor pushed,
 * with an inline view that hands every tag change back to the editor presenter as plain texts.
 * After a new tag is typed and the old one is unselected, the editor saves, and the test checks
 * both the body the server stored and the product read back through the repository.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag

import android.app.Application
import com.lorroza.android.inventory.legacy.product.TagToken
import com.lorroza.android.inventory.legacy.product.details.ProductEditorStandIn
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product's organization, tags sub-screen: a tag typed, the old one unselected, the tags saved to the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsOrganizationTagsPresenterTest {

    /**
     * One editor wraps the products environment and its server, so the stored body and the
     * repository read below see the same save.
     */
    private val editor = ProductEditorStandIn(ProductsStandIn(BackendStandIn().start()))

    @After
    fun tearDown() = editor.stand.close()

    @Test
    fun aTypedTagReplacesTheOldOneAndIsSaved() {
        editor.open("p1")
        // The tags sub-screen is reached through organization, so both clicks are needed, in this
        // order, before the last pushed screen is OrganizationTags.
        editor.presenter.onOrganizationClicked()
        editor.presenter.onOrganizationTagsClicked()
        val screen = editor.view.screens.last() as ProductDetailsSubScreen.OrganizationTags
        assertEquals(listOf("mugs"), screen.tags)

        // the sub-screen's fragment hands the tags' texts to the editor (ProductDetailsActivity.onTagsUpdated)
        val view = object : ProductDetailsOrganizationTagsContract.View {
            override lateinit var presenter: ProductDetailsOrganizationTagsContract.Presenter
            override var suggestions: List<TagToken> = emptyList()
            override var tags: List<TagToken> = emptyList()
            // This mapping from tokens to texts is the only path from the sub-screen back to the
            // editor; without it the save would still carry mugs.
            override fun notifyOfUpdate(tags: List<TagToken>) = editor.presenter.onOrganizationTagsUpdated(tags.map { it.text })
        }
        // The presenter starts from the tags the editor pushed, not from the view's empty lists.
        val presenter = ProductDetailsOrganizationTagsPresenter(view, screen.tags)
        presenter.start()

        presenter.onTagTypingInProgress("gi")
        presenter.onTagTyped(TagToken("gifts"))
        // Clicking the selected mugs suggestion unselects it, so the tags end as gifts alone while
        // the suggestions keep both, with mugs marked unselected.
        presenter.onSuggestionClicked(view.suggestions.first { it.text == "mugs" })
        assertEquals(listOf("gifts"), view.tags.map { it.text })
        assertEquals(listOf("gifts" to true, "mugs" to false), view.suggestions.map { it.text to it.isSelected })

        // String replace leaves the body unchanged if physicalProduct does not write the tags in
        // exactly this form, and then the checks below would fail.
        editor.save(physicalProduct("p1", "Red mug").replace("\"tags\":[\"mugs\"]", "\"tags\":[\"gifts\"]"))
        val sent = editor.server.stored(editor.stand.host, "/api/2/commerce/products/p1")!!
        assertTrue(sent, sent.contains("\"tags\":[\"gifts\"]"))
        // Reads p1 back on the io scheduler and blocks, so the tags are checked only after the
        // save has been applied.
        assertEquals(listOf("gifts"), editor.stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().organization.tags)
    }
}
