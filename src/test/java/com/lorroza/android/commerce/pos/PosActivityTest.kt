package com.lorroza.android.commerce.pos

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeFragment
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opening POS in the real app for the first time: its welcome screen, then (the device's permissions granted) the POS inventory. */
class PosActivityTest : SignedInAppTest() {

    private fun shown(pos: Activity, tag: String) = (pos as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag)?.view
        ?.takeIf { it.isShown }

    @Test
    fun theFirstOpeningWelcomesAndGoesOnToTheInventory() {
        server.seed("my-site.sqsp.test", "/api/3/commerce/products", """{"products":[],"pagination":{"hasNextPage":false}}""")
        val startup = app.signInAndPick()
        assertEquals("MainNavigationActivity", app.next().component!!.shortClassName.substringAfterLast('.'))
        val pos = app.launch(PosActivity.createIntent(startup), "PosActivity") { shown(it, WelcomeFragment.TAG) }

        shown(pos, WelcomeFragment.TAG)!!.findViewById<View>(R.id.getStartedButton)!!.performClick()
        app.await("the POS inventory") { shown(pos, InventoryFragment.TAG) }
        app.screens.record(pos)
        assertEquals(null, shown(pos, WelcomeFragment.TAG))
    }
}
