/*
 * Runs the signed-in app, seeds the discounts list of my-site.sqsp.test with the single Spring
 * sale discount, and opens that discount from the Selling tab. The first test reaches the list by
 * clicking the commerce action and then the Discounts title's parent. It then launches the intent
 * the row click produced and checks the visible fields and the expiry switch. The second test
 * builds DiscountDetailsActivity itself from that intent and opens the product picker by passing
 * the presenter's event. It then recreates the activity and checks that back closes the picker
 * without finishing the form.
 */
package com.lorroza.android.commerce.ui.activity.discount

import android.graphics.Rect
import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.fragment.discount.DiscountProductSearchFragment
import com.lorroza.android.commerce.ui.presenter.discount.DiscountDetailsPresenter
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A discount opened from the Selling tab's discounts, in the real app. */
class DiscountDetailsActivityTest : SignedInAppTest() {

    /** The site's one discount, "Spring sale", with the code SPRING. */
    private fun seedSpringSale() {
        val discount = """{"id":"d1","websiteId":"w1","name":"Spring sale","description":"10% off","validFrom":"2024-01-01T00:00:00Z",
            "validTo":null,"isValid":true,"active":true,"template":{"type":"percentage","percentage":10},"trigger":{"type":"code","code":"SPRING"},
            "criteria":{"type":"any_order"},"limitedUses":false,"maxUses":0,"oncePerCustomer":false,"numberOfUses":3}"""
        // The discount sits in a one-page results envelope with hasNextPage false, so the list
        // loads it without paging.
        server.seed("my-site.sqsp.test", "/api/2/commerce/discounts", """{"results":[$discount],"hasNextPage":false,"nextPageStart":null}""")
    }

    @Test
    fun aDiscountsFormShowsItsFields() {
        seedSpringSale()
        val main = app.mainScreen()
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        (app.await("the Discounts tab") { app.find(main, main.getString(R.string.discounts_title)) }.parent as View).performClick()
        app.click(app.await("the discount's row") { app.find(main, "Spring sale") })
        // app.next() supplies the intent that the row click started; launch waits until the code
        // SPRING shows on the new screen.
        val form = app.launch(app.next(), "DiscountDetailsActivity") { app.find(it, "SPRING") }

        // the name and the code show on the screen
        listOf("Spring sale", "SPRING").forEach { text ->
            val field = app.find(form, text)!!
            // A field counts as shown only if it has height and part of it lies on screen.
            assertTrue("$text is on the screen", field.height > 0 && field.getGlobalVisibleRect(Rect()))
        }
        // the end date shows only once the never-expires switch is turned off
        val expires = form.findViewById<View>(R.id.discountDetailsExpiresView)!!
        assertFalse(expires.isShown)
        app.click(form.findViewById(R.id.discountDetailsNeverExpires)!!)
        assertTrue(expires.isShown)
    }

    @Test
    fun anOpenProductPickerIsStillClosedByBackAfterARotation() {
        seedSpringSale()
        val main = app.mainScreen()
        app.sellingTab(main, R.string.discounts_title)
        app.click(app.await("the discount's row") { app.find(main, "Spring sale") })
        // Built directly, so the test holds an ActivityController it can recreate later.
        val screen = Robolectric.buildActivity(DiscountDetailsActivity::class.java, app.next()).setup()
        app.await("the form") { app.find(screen.get(), "SPRING") }
        // The event goes straight to the activity's on method instead of through a tapped view.
        screen.get().on(DiscountDetailsPresenter.ProductSelectionClickedEvent(null))
        app.await("the product picker") { screen.get().supportFragmentManager.findFragmentByTag(DiscountProductSearchFragment.TAG) }

        // the device turns; back then closes the picker and stays on the form
        val form = screen.recreate().get()
        form.onBackPressed()
        // isFinishing stays false because back went to the picker, not to the activity.
        assertFalse(form.isFinishing)
        // takeIf gives null until the fragment is gone, and that null keeps await polling.
        app.await("the picker to close") { true.takeIf { form.supportFragmentManager.findFragmentByTag(DiscountProductSearchFragment.TAG) == null } }
    }
}
