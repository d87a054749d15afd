/*
 * Opens product p1 through ProductEditorStandIn, goes to the description sub-screen, and hands
 * back an edited rich text as the activity would. It then saves and checks that the new
 * description was sent and is what the repository now returns. The starting description is "<p>Red
 * mug</p>", the one physicalProduct builds.
 */
package com.lorroza.android.inventory.legacy.product.details.description

import android.app.Application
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

/** The product's description: the editor is opened on the current text, its result taken back, saved to the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDescriptionTest {

    private val editor = ProductEditorStandIn(ProductsStandIn(BackendStandIn().start()))

    @After
    fun tearDown() = editor.stand.close()

    @Test
    fun anEditedDescriptionIsSavedToTheSite() {
        editor.open("p1")
        editor.presenter.onDescriptionClicked()
        val screen = editor.view.screens.last() as ProductDetailsSubScreen.Description
        assertEquals("<p>Red mug</p>", screen.description)
        // richTextToBasic drops the markup, so "<p>Red mug</p>" becomes "Red mug".
        assertEquals("Red mug", ProductDescriptionFormatter.richTextToBasic(screen.description))

        // the rich text editor's result, as ProductDetailsActivity hands it to the editor
        editor.presenter.onDescriptionUpdated("<p>Hand <b>made</b></p>")
        // Handing back the result is expected to pop the description sub-screen.
        assertTrue(editor.view.calls.toString(), "pop" in editor.view.calls)

        // The PUT answer is p1's JSON with the description replaced, so the repository reads back
        // the edited text.
        editor.save(physicalProduct("p1", "Red mug").replace("<p>Red mug</p>", "<p>Hand <b>made</b></p>"))
        val sent = editor.server.stored(editor.stand.host, "/api/2/commerce/products/p1")!!
        assertTrue(sent, sent.contains("Hand \\u003cb\\u003emade"))
        assertEquals("<p>Hand <b>made</b></p>", editor.stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().description)
    }
}
