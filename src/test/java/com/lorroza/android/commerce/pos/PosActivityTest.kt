package com.lorroza.android.commerce.pos

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.seedPicture
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.customsale.CustomSaleSheetFragment
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressStep
import com.lorroza.android.commerce.pos.onboarding.completed.SetupCompleteFragment
import com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment
import com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsFragment
import com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderFragment
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeFragment
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/**
 * Opening POS in the real app for the first time: its welcome screen, then the POS inventory when the device's
 * permissions are granted (a product's tile there, its picture a square the tile's width; a tap puts the only one left
 * in the cart, its added check fades in over the tile and the tile is dimmed over all of it), else the onboarding steps
 * from the permissions to the card reader.
 */
class PosActivityTest : SignedInAppTest() {

    private fun shown(pos: Activity, tag: String) = (pos as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag)?.view
        ?.takeIf { it.isShown }

    private val requested = listOf(Permission.LOCATION, Permission.PHONE_STATE).map { it.manifestString }.toTypedArray()

    @Test
    fun theFirstOpeningWelcomesAndGoesOnToTheInventory() {
        val picture = server.seedPicture("http://images.sqsp.test/mug.png", 40, 30)
        server.seed("my-site.sqsp.test", "/api/3/commerce/products", """{"results":[${physicalProduct("mug", "Mug", variants = variant("mug-red", 1))
            .replace("\"images\":[]", """"images":[{"id":"i1","url":"$picture"}]""")}],"pagination":{"hasNextPage":false}}""")
        val startup = app.signInAndPick()
        assertEquals("MainNavigationActivity", app.next().component!!.shortClassName.substringAfterLast('.'))
        shadowOf(app.application).grantPermissions(*requested)
        val pos = app.launch(PosActivity.createIntent(startup), "PosActivity") { shown(it, WelcomeFragment.TAG) }

        shown(pos, WelcomeFragment.TAG)!!.findViewById<View>(R.id.getStartedButton)!!.performClick()
        val inventory = app.await("the POS inventory") { shown(pos, InventoryFragment.TAG) }
        app.screens.record(pos)
        assertEquals(null, shown(pos, WelcomeFragment.TAG))

        val tile = app.await("the mug's tile") { app.find(inventory, "Mug")?.parent as? View }
        val image = tile.findViewById<View>(R.id.productImage)
        assertEquals(listOf(tile.width, tile.width), listOf(image.width, image.height))
        // the added fade's check lies centred over the tile, its tick drawn (the fade plays it in and out on a tap)
        val check = tile.findViewById<ImageView>(R.id.productAddedCheck)
        assertTrue(check.drawable != null && check.width > 0)
        assertEquals(tile.width / 2f, (check.left + check.right) / 2f, 1f)
        assertEquals(tile.height / 2f, (check.top + check.bottom) / 2f, 1f)
        // tapped, the only one goes into the cart: its check fades in over the tile (frames drawn as the clock moves),
        // then, none left, the tile is dimmed by its overlay
        ShadowChoreographer.setPaused(true)
        app.click(tile)
        app.await("the added check to show") { check.takeIf { it.alpha > 0.5f } }
        val dimmed = app.await("the tile dimmed") { tile.findViewById<View>(R.id.productDisabledOverlay).takeIf(View::isShown) }
        assertEquals(listOf(tile.width, tile.height), listOf(dimmed.width, dimmed.height))
    }

    @Test
    fun aCustomAmountKeyedIntoItsSheetGoesIntoTheCartAndItsTileShowsTheAddedCheck() {
        val pos = PosScreens(app, server).open()
        val tile = app.await("the custom amount's tile") {
            app.find(shown(pos, InventoryFragment.TAG)!!, pos.getString(R.string.inventory_list_custom_amount))?.parent as? View
        }
        app.click(tile)
        val sheet = app.await("the custom amount sheet") { shown(pos, CustomSaleSheetFragment.TAG) }
        sheet.findViewById<EditText>(R.id.moneyInputEditText)!!.append("500")
        ShadowChoreographer.setPaused(true)
        app.await("the add button") { sheet.findViewById<View>(R.id.actionButtonMainButton)?.takeIf { it.isEnabled } }.performClick()
        // the check fades in over the whole tile, centred on it
        val check = app.await("the added check to show") { tile.findViewById<ImageView>(R.id.customSaleAddedCheck).takeIf { it.alpha > 0.5f } }
        assertEquals(listOf(tile.width / 2, tile.height / 2), listOf((check.left + check.right) / 2, (check.top + check.bottom) / 2))
        assertEquals(listOf(tile.width, tile.height), tile.findViewById<View>(R.id.customSaleAddedView).let { listOf(it.width, it.height) })
    }

    @Test
    fun withoutThePermissionsOnboardingAsksForThemAndWalksOnToTheCardReader() {
        server.seed("my-site.sqsp.test", "/api/1/commerce/pos/settings", posSettings())
        val startup = app.signInAndPick()
        app.next()
        val controller = Robolectric.buildActivity(PosActivity::class.java, PosActivity.createIntent(startup)).setup()
        val pos = controller.get()
        app.await("the welcome") { shown(pos, WelcomeFragment.TAG) }!!.findViewById<View>(R.id.getStartedButton)!!.performClick()

        // none granted: the permissions step lists each one to allow
        app.await("the permissions step") { shown(pos, PermissionsFragment.TAG) }
        app.await("the permission rows") { app.find(pos, pos.getString(R.string.permissions_location)) }
        assertTrue(app.find(pos, pos.getString(R.string.permissions_phone_access)) != null)
        app.screens.record(pos)
        // the first row's Allow: the device asks for the location
        app.click(app.find(pos, pos.getString(R.string.permissions_allow))!!)
        val asked = shadowOf(pos).lastRequestedPermission
        assertEquals(listOf(Permission.LOCATION.manifestString), asked.requestedPermissions.toList())
        shadowOf(app.application).grantPermissions(*requested)
        pos.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // all granted: on to set up, the connected Square account, its location, the reader
        app.await("the set-up button") { shown(pos, PermissionsFragment.TAG)!!.findViewById<View>(R.id.setUpPosNowButton)!!.takeIf { it.isShown } }
            .performClick()
        app.await("the connected account") { shown(pos, ConnectToSquareFragment.TAG)?.let { app.find(it, pos.getString(R.string.square_settings_connected)) } }
        shown(pos, ConnectToSquareFragment.TAG)!!.findViewById<View>(R.id.connectToSquareButton)!!.performClick()
        app.await("the location step") { shown(pos, "ChooseLocationFragment")?.let { app.find(it, "Main street") } }
        shown(pos, "ChooseLocationFragment")!!.findViewById<View>(R.id.chooseLocationNextButton)!!.performClick()

        val reader = app.await("the reader step") { shown(pos, ConnectReaderFragment.TAG) }
        assertEquals(pos.getString(R.string.pos_onboarding_progress_indicator_text, OnboardingProgressStep.STEP_CONNECT_READER.value, 4),
            app.await("its progress") { reader.findViewById<TextView>(R.id.progressIndicatorItemView)?.text?.toString() })
        app.screens.record(pos)
        reader.findViewById<View>(R.id.connectReaderNextButton)!!.performClick()
        // the reader SDK's settings: no card reader to connect here; back from them, setup is complete
        assertTrue(ShadowLog.getLogsForTag("ReaderSdk").any { it.msg.contains("no card reader is connected") })
        controller.pause().resume()
        app.await("setup complete") { shown(pos, SetupCompleteFragment.TAG) }
    }

    @Test
    fun posLeftBeforeItCameToTheFrontClosesWithoutACrash() {
        server.seed("my-site.sqsp.test", "/api/1/commerce/pos/settings", posSettings())
        val startup = app.signInAndPick()
        app.next()
        // created, then destroyed without ever being resumed
        val controller = Robolectric.buildActivity(PosActivity::class.java, PosActivity.createIntent(startup)).create().destroy()
        assertTrue(controller.get().isDestroyed)
    }
}
