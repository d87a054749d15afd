package com.lorroza.android.inventory.legacy.product.create

import com.lorroza.android.inventory.R
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Test
import com.lorroza.android.squarespaceapp.R as AppR

/** Adding a product from the Selling tab's sell sheet in the real app: the type picked, the product created at the site, its editor opened. */
class AddProductTest : SignedInAppTest() {

    @Test
    fun aPhysicalProductIsCreatedOnTheStorePageAndOpensInTheEditor() {
        // the site's one store page, and the product the site creates on it
        server.seed("my-site.sqsp.test", "/config/json", app.siteConfig().replace("\"links\": [",
            """"links": [{"title":"Shop","urlId":"shop","collectionId":"c1","collectionType":13,"enabled":true,"updatedOn":1700000000000,"typeName":"products"},"""))
        server.seedPostAnswer("my-site.sqsp.test", "/api/2/commerce/products/c1", physicalProduct("p5", "", collectionId = "c1"))
        val main = app.mainScreen()
        app.tapSellSheetItem(main, AppR.string.action_sheet_add_product_label)

        val types = app.launch(app.next(), "SelectProductTypeActivity") { app.find(it, it.getString(R.string.select_product_type_item_physical_title)) }
        app.click(app.find(types, types.getString(R.string.select_product_type_item_physical_title))!!)
        app.launch(app.next(), "ProductDetailsActivity") { editor -> app.find(editor, "p5-sku") }
    }
}
