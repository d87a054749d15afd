package com.lorroza.android.inventory.legacy.product.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.asset.installDevicePhotos
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.TagTokenCompleteTextView
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The product editor in the real app, opened on a product of the site: its sub-screens' edits saved to the site. */
class ProductDetailsActivityTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val product = "/api/2/commerce/products/p1"

    /** Signs in, seeds [json] as product p1 and opens it as the product lists do. */
    private fun openEditor(json: String = physicalProduct("p1", "Red mug")): Activity {
        server.seed(host, product, json)
        val startup = app.signInAndPick()
        app.next()
        return app.launch(ProductDetailsActivity.createIntent(startup, ProductDetailsAction.ViewProduct("p1")), "ProductDetailsActivity") {
            app.find(it, "Red mug")
        }
    }

    private fun tap(screen: Activity, text: String) = app.click(app.await(text) { app.find(screen, text) })

    private fun type(screen: Activity, field: Int, input: Int, text: String) = screen.findViewById<View>(field).findViewById<EditText>(input).setText(text)

    /** Taps the toolbar's save; returns what the site was sent. */
    private fun save(screen: Activity): String {
        app.await("the save button") { screen.findViewById<View>(R.id.option_save)?.takeIf { it.isEnabled } }.performClick()
        return app.await("the product saved at the site") { server.stored(host, product)?.takeIf { it.contains("\"updatedVariants\"") } }
    }

    /** A product with an option, Color: Red (2 left, low stock) and Blue. */
    private val withAnOption = physicalProduct("p1", "Red mug", variants = variant("p1-red", 2) + "," + variant("p1-blue", 9, color = "Blue"))

    /** The texts shown in [view]. */
    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view).filter { it.text.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The contrast of [color] (the text's own unless given) on the first opaque background behind [text]. */
    private fun contrast(text: TextView, color: Int = text.currentTextColor) = ColorUtils.calculateContrast(color,
        generateSequence<View>(text) { it.parent as? View }.firstNotNullOfOrNull { (it.background as? ColorDrawable)?.color?.takeIf { c -> Color.alpha(c) == 255 } } ?: Color.WHITE)

    /** Taps the editor's row [row]; checks the sub-screen it opens lies over the whole editor, opaque, and returns it. */
    private fun subScreen(editor: Activity, row: String): View {
        tap(editor, row)
        val container = editor.findViewById<ViewGroup>(R.id.productDetailsSubScreenContainerView)
        val screen = app.await("the $row screen") { container.getChildAt(1) }
        assertEquals(row, listOf(0, 0, container.width, container.height), listOf(screen.left, screen.top, screen.right, screen.bottom))
        assertEquals(row, 255, Color.alpha((screen.background as? ColorDrawable)?.color ?: 0))
        return screen
    }

    /** Touches [gallery] at ([x], [y]) with [action] (a drag's steps), the gesture begun at [down]. */
    private fun touch(gallery: View, down: Long, action: Int, x: Float, y: Float) =
        gallery.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun aVariantsPriceAndStockAreSaved() {
        val editor = openEditor(physicalProduct("p1", "Red mug", variants = variant("p1-red", 3) + "," + variant("p1-blue", 5, color = "Blue")))
        tap(editor, "Color")
        tap(editor, "Blue")
        val variantScreen = app.launch(app.next(), "VariantDetailsActivity") {
            it.findViewById<View>(R.id.variantDetailsPriceView)?.takeIf(View::isShown)
        }
        type(variantScreen, R.id.productRegularPriceInputView, R.id.moneyInputEditText, "15.50")
        type(variantScreen, R.id.productStockStockInputView, R.id.intInputEditText, "9")
        val sent = save(variantScreen)
        assertTrue(sent, sent.contains("\"sku\":\"p1-blue\"") && sent.contains("15.5") && sent.contains("\"quantityChange\":4"))
    }

    /** Each row's title and value, the option's name and values among them, reads on the editor (4.5:1 or more). */
    @Test
    fun theRowsOfAProductWithAnOptionRead() {
        val editor = openEditor(withAnOption)
        val rows = texts(editor.findViewById<ViewGroup>(R.id.productDetailsSubScreenContainerView).getChildAt(0))
        val shown = rows.map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf(editor.getString(R.string.product_organization_edit), "Color", "Red, Blue", editor.getString(R.string.product_details_visibility))))
        rows.forEach { assertTrue("'${it.text}' ${contrast(it)}", contrast(it) >= 4.5) }
    }

    /** The organization, visibility and option sub-screens hide the editor under them; the option's low stock reads. */
    @Test
    fun theSubScreensHideTheEditor() {
        val editor = openEditor(withAnOption)
        listOf(R.string.product_organization_edit, R.string.product_details_visibility).forEach {
            subScreen(editor, editor.getString(it))
            @Suppress("DEPRECATION") editor.onBackPressed()
        }
        val low = app.find(subScreen(editor, "Color"), "2") as TextView
        val red = (low.text as Spanned).getSpans(0, low.length(), ForegroundColorSpan::class.java).single().foregroundColor
        assertTrue("${contrast(low, red)}", contrast(low, red) >= 4.5)
    }

    @Test
    fun aHiddenVisibilityIsSaved() {
        val editor = openEditor()
        tap(editor, editor.getString(R.string.product_details_visibility))
        tap(editor, editor.getString(R.string.product_details_visibility_hidden))
        @Suppress("DEPRECATION") editor.onBackPressed()
        val sent = save(editor)
        assertTrue(sent, sent.contains("\"visibility\":{\"state\":\"HIDDEN\""))
    }

    /** The product's organization, opened for editing, with the site's categories Kitchen and Gifts. */
    private fun openOrganization(): Activity {
        server.seed(host, "/config/beta-flags", """{"betaFeatureFlags":[]}""")
        server.seed(host, "/api/commerce/products/categories", """{"categories":["Kitchen","Gifts"]}""")
        val editor = openEditor()
        tap(editor, editor.getString(R.string.product_organization_edit))
        return editor
    }

    @Test
    fun aTypedTagAndAPickedCategoryAreSaved() {
        val editor = openOrganization()
        tap(editor, editor.getString(R.string.product_details_tags))
        app.await("the tag entry") { editor.findViewById<TagTokenCompleteTextView>(R.id.tagEntryView) }.apply {
            append("gifts")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        @Suppress("DEPRECATION") editor.onBackPressed()
        tap(editor, editor.getString(R.string.product_details_categories))
        tap(editor, "Kitchen")
        @Suppress("DEPRECATION") editor.onBackPressed()
        @Suppress("DEPRECATION") editor.onBackPressed()
        val sent = save(editor)
        assertTrue(sent, sent.contains("\"tags\":[\"mugs\",\"gifts\"]") && sent.contains("\"categories\":[\"Kitchen\"]"))
    }

    /** A letter typed into the category box narrows the suggestions to the categories it begins. */
    @Test
    fun aTypedLetterNarrowsTheCategorySuggestions() {
        val editor = openOrganization()
        tap(editor, editor.getString(R.string.product_details_categories))
        val suggestions = app.await("the category suggestions") {
            editor.findViewById<View>(R.id.categorySuggestionsListView)?.takeIf { app.find(it, "Kitchen") != null }
        }
        editor.findViewById<TagTokenCompleteTextView>(R.id.categoryEntryView).append("G")
        app.await("the suggestions narrowed to Gifts") {
            suggestions.takeIf { app.find(it, "Kitchen") == null && app.find(it, "Gifts") != null }
        }
    }

    /** A photo picked from the device through the add tile's menu, uploaded to the site, held (the gallery's edit overlay over it), dragged before the product's image, saved. */
    @Test
    fun aPickedImageIsUploadedDraggedFirstAndSaved() {
        val photo = installDevicePhotos(1).single()
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        server.seedPostAnswer(host, "$product/images", """{"contentItem":{"id":"img9","mediaFocalPoint":{"x":0.5,"y":0.5}}}""")
        val editor = openEditor(physicalProduct("p1", "Red mug").replace("\"images\":[]", """"images":[{"id":"i1","url":"https://assets.test/i1.png"}]"""))
        val gallery = editor.findViewById<RecyclerView>(R.id.productDetailsImageGalleryView)
        // the add tile after the product's image opens the image menu; its Folder opens the picker, the device's gallery
        app.click(app.await("the add tile") { gallery.getChildAt(1)?.findViewById<View>(R.id.addProductImageContainer)?.takeIf(View::isShown) })
        // (the host gives the menu's pop-up the height of one row: the item is taken by its title)
        val menu = app.await("the image menu") {
            Shadow.extract<ShadowWindowManagerImpl>(editor.windowManager).views.firstNotNullOfOrNull { app.find(it, "Camera") }
        }.let { row -> generateSequence(row) { it.parent as? View }.first { it is AbsListView } as AbsListView }
        menu.performItemClick(null, (0 until menu.count).first { (menu.getItemAtPosition(it) as MenuItem).title == "Folder" }, 0)
        val pick = shadowOf(editor).nextStartedActivityForResult
        val picker = app.launch(pick.intent, "PickerActivity")
        val gallerySent = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(gallerySent.intent, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // the uploaded image (its progress overlay gone) held and dragged onto the first
        val uploaded = app.await("the image uploaded") {
            gallery.getChildAt(1)?.takeIf { it.findViewById<View>(R.id.productImage).isShown && !it.findViewById<View>(R.id.productImageOverlay).isShown }
        }
        val down = SystemClock.uptimeMillis()
        val y = uploaded.top + uploaded.height / 2f
        touch(gallery, down, MotionEvent.ACTION_DOWN, uploaded.left + 10f, y)
        // the edit overlay lies over the whole gallery
        val overlay = app.await("the image lifted") {
            editor.findViewById<View>(R.id.productDetailsImageGalleryEditOverlayView).takeIf { it.isShown && it.height > 0 }
        }
        assertEquals(listOf(gallery.left, gallery.top, gallery.right, gallery.bottom), listOf(overlay.left, overlay.top, overlay.right, overlay.bottom))
        // the gallery takes the gesture over at the first move, the image moves with the next
        val first = gallery.getChildAt(0).left.toFloat()
        listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach { touch(gallery, down, it, first, y) }
        val sent = save(editor)
        assertTrue(sent, sent.contains("\"newImageOrder\":[\"img9\",\"i1\"]"))
    }
}
