/*
 * Runs the full app as a signed-in user, with PosScreens opening the POS and its settings sheet.
 * The first test checks that all five row titles are present, then opens three of them in turn and
 * returns to the inventory after each. The second test seeds the server's answers, starts the POS
 * with test mode on, accepts the alert to turn it off, and disconnects the account. Server-side
 * effects are checked through what the server stored, and screen changes through app.await, which
 * polls until its lambda returns non-null and hands back that value.
 */
package com.lorroza.android.commerce.pos.settings

import androidx.appcompat.app.AlertDialog
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsFragment
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListFragment
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsFragment
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The POS settings sheet in the real app: its rows, each titled, open their screens (back from each, the inventory); test
 * mode is turned off and the Square account disconnected through them.
 */
class PosSettingsSheetTest : SignedInAppTest() {

    private val screens = PosScreens(app, server)

    @Test
    fun eachRowOpensItsScreen() {
        val pos = screens.open()
        val sheet = screens.openSettings(pos)
        val rows = listOf(R.string.pos_settings_display_options, R.string.pos_settings_taxes, R.string.pos_settings_payment,
            R.string.pos_settings_mailing_list, R.string.pos_settings_exit).map { pos.getString(it) }
        // Filtering against the full list makes a failure show exactly which titles were missing.
        assertEquals(rows, rows.filter { app.find(sheet, it) != null })
        app.screens.record(pos)

        // Only display, mailing list and payment are opened, in that order; the taxes and exit
        // rows are not.
        for ((row, tag) in listOf(rows[0] to DisplaySettingsFragment.TAG, rows[3] to MailingListFragment.TAG, rows[2] to PaymentSettingsFragment.TAG)) {
            screens.openFromSettings(pos, row, tag)
            app.screens.record(pos)
            // Payment needs two back presses, because the account settings screen is pushed on top
            // of it.
            if (tag == PaymentSettingsFragment.TAG) {
                // the connected Square account opens the Square settings
                screens.tap(screens.shown(pos, tag)!!, pos.getString(R.string.square_settings_title))
                app.await("the Square settings") { screens.shown(pos, SquareSettingsFragment.TAG) }
                pos.onBackPressed()
            }
            // Every screen must return to the inventory before the next row is opened.
            pos.onBackPressed()
            app.await("the inventory again") { screens.shown(pos, InventoryFragment.TAG) }
        }
    }

    /** Presses [button] on the alert the POS shows. */
    private fun answer(button: String) = app.click(app.await("the alert's \"$button\"") {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { app.find(it.window!!.decorView, button) }
    })

    @Test
    fun testModeIsTurnedOffAndTheSquareAccountDisconnected() {
        // Seeded before the POS opens, so a PUT to this path made during start-up already has an
        // answer.
        server.seedPutAnswer(screens.host, "/api/1/commerce/pos/reader-initialization", """{"locationId":"L1","authCode":"L1","expiresAt":"2030-01-01T00:00:00Z"}""")
        server.seed(screens.host, "/api/1/commerce/pos/disconnect/SQUARE", "\"ok\"")
        val pos = screens.open(settings = posSettings(testMode = true))

        // the site takes test payments: the POS offers to turn that off, and the site is told
        answer(pos.getString(R.string.test_mode_on_button))
        // Passes only once the body stored at the test-mode path is exactly false.
        app.await("test mode off at the site") { server.stored(screens.host, "/api/commerce/settings/payment/testmode")?.takeIf { it == "false" } }
        // Reseeded with the default settings so later fetches no longer report test mode.
        server.seed(screens.host, "/api/1/commerce/pos/settings", posSettings())

        val payment = screens.openFromSettings(pos, pos.getString(R.string.pos_settings_payment), PaymentSettingsFragment.TAG)
        screens.tap(payment, pos.getString(R.string.square_settings_title))
        val square = app.await("the Square settings") { screens.shown(pos, SquareSettingsFragment.TAG) }
        app.await("the account") { app.find(square, "ann@example.com") }
        app.screens.record(pos)

        // disconnecting asks first, then the site forgets the account and the Square settings close
        server.seed(screens.host, "/api/1/commerce/pos/settings", posSettings(connected = false, locations = ""))
        screens.tap(square, pos.getString(R.string.pos_square_settings_account))
        answer(pos.getString(R.string.square_disconnect_positive_button))
        // The seeded entry at the disconnect path is expected to be gone once the POS has called
        // it.
        app.await("the disconnection") { server.stored(screens.host, "/api/1/commerce/pos/disconnect/SQUARE") == null }
        app.await("the payment settings to offer a connection") {
            screens.shown(pos, PaymentSettingsFragment.TAG)?.let { app.find(it, pos.getString(R.string.square_settings_connect_button)) }
        }
        // The account settings screen must be closed, not just covered.
        assertEquals(null, screens.shown(pos, SquareSettingsFragment.TAG))
    }
}
