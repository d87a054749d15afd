package com.lorroza.android.commerce.ui.activity.order

import android.view.View
import androidx.appcompat.widget.SearchView
import com.lorroza.android.commerce.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The legacy order search, in the real app. */
class OrderSearchActivityTest : SignedInAppTest() {

    @Test
    fun theOrderSearchOpensWithItsResultsList() {
        val main = app.mainScreen()
        // the screen and its results fragment are injected by the app's component
        val search = app.launch(OrderSearchActivity.createIntent(main), "OrderSearchActivity") {
            it.findViewById<View>(R.id.orderSearchResultsView)
        }
        assertEquals("Search orders", search.findViewById<SearchView>(R.id.searchView)!!.queryHint.toString())
    }
}
