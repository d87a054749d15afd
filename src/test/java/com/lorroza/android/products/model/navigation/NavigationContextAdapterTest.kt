package com.lorroza.android.products.model.navigation

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A navigation context as the products API writes it reads back into the same context. */
class NavigationContextAdapterTest {

    @Test
    fun aWrittenContextReadsBack() {
        val page = NavigationContextNode.Collection(title = "Shop", urlId = "shop", typeName = "page", collectionId = "c1",
            collectionType = 10, items = null, updatedOn = 1L)
        val context = NavigationContext("mainNav", NavigationContextNavigation(listOf(page)), "t1")

        assertEquals(context, Gson().fromJson(Gson().toJson(context), NavigationContext::class.java))
    }
}
