package com.lorroza.android.inventory.ui.fragments

import android.view.View
import com.lorroza.android.inventory.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Test
import com.lorroza.android.squarespaceapp.R as AppR

/** The Selling tab's products in the real app, when the site can't be reached for them. */
class InventoryListFragmentTest : SignedInAppTest() {

    @Test
    fun aFailedLoadSaysSo() {
        // the site answers no product list (nothing seeded for it)
        val main = app.mainScreen()
        main.findViewById<View>(AppR.id.action_commerce)!!.performClick()
        // the tab (its title's clickable parent)
        generateSequence(app.await("the products tab") { app.find(main, main.getString(AppR.string.products_title)) }) { it.parent as? View }
            .first(View::isClickable).performClick()
        app.await("the error row") { app.find(main, main.getString(R.string.list_load_error)) }
        app.screens.record(main)
    }
}
