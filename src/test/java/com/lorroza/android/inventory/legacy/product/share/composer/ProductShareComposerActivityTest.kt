/*
 * Drives the app from sign-in to the system share sheet. It seeds p1 with two images whose
 * addresses are inline data, opens the details screen, chooses share, picks the system chooser
 * option, continues in the composer and then inspects the chooser intent. Screens load
 * asynchronously, so each step waits through app.launch or app.await until the view it needs is
 * present. The last checks compare the cached file's bytes with the decoded image and its content
 * URI with the one the app's file provider gives for that file.
 */
package com.lorroza.android.inventory.legacy.product.share.composer

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.legacy.product.share.chooser.ui.ProductShareChooserFragment
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Sharing a product with two images to the system's share sheet from its details screen: the composer opens with
 * the product's images, and the one chosen goes to the share sheet as a file the app hands out.
 */
class ProductShareComposerActivityTest : SignedInAppTest() {

    // a 1x1 PNG, inline in the product's image addresses
    private val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

    @Test
    fun theChosenImageIsHandedToTheSystemShareSheet() {
        // Two images, i1 and i2, carry the same inline data, so loading them needs no fetch from a
        // remote host.
        val images = (1..2).joinToString(",") { """{"id":"i$it","url":"data:image/png;base64,$png"}""" }
        server.seed("my-site.sqsp.test", "/api/2/commerce/products/p1", physicalProduct("p1", "Mug").replace("\"images\":[]", "\"images\":[$images]"))
        val startup = app.signInAndPick()
        app.next()
        // The screen counts as ready only once the product name is shown and the share item is
        // visible, and the test waits for both.
        val details = app.launch(ProductDetailsActivity.createIntent(startup, ProductDetailsAction.ViewProduct("p1")), "ProductDetailsActivity") {
            app.find(it, "Mug")?.let { _ -> it.findViewById<Toolbar>(R.id.productDetailsToolbarView)!!.menu.findItem(R.id.option_share) }
                ?.takeIf { item -> item.isVisible }
        }
        details.onOptionsItemSelected(details.findViewById<Toolbar>(R.id.productDetailsToolbarView)!!.menu.findItem(R.id.option_share))
        // The chooser is a fragment looked up by its tag, and its option is matched by the text of
        // the system chooser label.
        val option = app.await("the share options") {
            (details as AppCompatActivity).supportFragmentManager.findFragmentByTag(ProductShareChooserFragment.TAG)?.view
                ?.let { app.find(it, details.getString(R.string.product_share_option_system_chooser)) }
        }
        app.click(option)

        // The composer counts as ready when its gallery adapter lists both images.
        val composer = app.launch(app.next(), "ProductShareComposerActivity") {
            it.findViewById<RecyclerView>(R.id.productShareImageGalleryView)?.takeIf { gallery -> gallery.adapter?.itemCount == 2 }
        }
        // Continue is pressed with the default choice, which the check below expects to be the
        // first image.
        composer.findViewById<View>(R.id.continueButton)!!.performClick()

        val sheet = app.next()
        // The share sheet is a chooser that wraps a send intent.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val send = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // the first image (the one checked), cached and handed out through the app's file provider
        val cached = File(app.application.cacheDir, "product-share-image-cache/0")
        assertArrayEquals(Base64.decode(png, Base64.DEFAULT), cached.readBytes())
        // The stream must be the provider URI for that same cached file, under the authority the
        // app registers.
        assertEquals(FileProvider.getUriForFile(app.application, "com.lorroza.android.squarespaceapp.provider", cached),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
