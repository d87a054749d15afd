package com.lorroza.android.inventory.legacy.product.create.selectpage

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.ui.fragments.GetStartedBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import com.lorroza.android.squarespaceapp.R as AppR

/** Adding a product on a site with two store pages, in the real app: the Home tab's get started sheet asks which page, the pick goes on to its type. */
class SelectProductPageTest : SignedInAppTest() {

    @Test
    fun thePickedStorePageGoesOnToTheProductType() {
        server.seed("my-site.sqsp.test", "/api/2/commondata/GetCollections", """{"collections":{
            "c-shoes":{"id":"c-shoes","websiteId":"w1","enabled":true,"type":"13","title":"Shoes"},
            "c-apparel":{"id":"c-apparel","websiteId":"w1","enabled":true,"type":"13","title":"Apparel"}}}""")
        val main = app.mainScreen() as FragmentActivity
        main.findViewById<View>(AppR.id.getStartedSheetFab)!!.performClick()
        val getStarted = app.await("the get started sheet") { main.supportFragmentManager.findFragmentByTag(GetStartedBottomSheetDialogFragment.TAG)?.view }
        app.click(app.await("its add product row") { app.find(getStarted, main.getString(AppR.string.action_sheet_add_product_label)) })

        // (the main screen's traffic alerts promo starts first)
        val intent = generateSequence { app.next() }.first { it.component!!.className == SelectProductPageActivity::class.java.name }
        val pages = app.launch(intent, "SelectProductPageActivity") { app.find(it, "Apparel") }
        app.click(app.find(pages, "Shoes")!!)
        assertEquals("c-shoes", app.next().also { app.launch(it, "SelectProductTypeActivity") }.getStringExtra("productPageId"))
        app.await("the page picker to close") { pages.isFinishing.takeIf { it } }
    }
}
