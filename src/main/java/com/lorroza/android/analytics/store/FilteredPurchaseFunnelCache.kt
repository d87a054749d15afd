/*
 * Caches purchase funnel data for a product filter through the base data cache, and keeps the
 * selected product id, the product name and the filter text in preferences. New funnel data is
 * written through cacheData, which saves these three values before the base write and puts them
 * back after it.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class FilteredPurchaseFunnelCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<PurchaseFunnel>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "filteredPurchaseFunnelCacheLastUpdate"
        private const val SELECTED_PRODUCT_ID = "selectedProductId"
        private const val SELECTED_PRODUCT_NAME = "selectedProductName"
        private const val PRODUCT_FILTER = "productFilter"
    }

    /**
     * Read and written directly through the preference accessor, as are the two properties below.
     */
    var selectedProductId: String?
        get() = preferenceAccessor.getString(SELECTED_PRODUCT_ID)
        set(productId) {
            preferenceAccessor.set(SELECTED_PRODUCT_ID, productId)
        }

    var selectedProductName: String?
        get() = preferenceAccessor.getString(SELECTED_PRODUCT_NAME)
        set(productName) {
            preferenceAccessor.set(SELECTED_PRODUCT_NAME, productName)
        }

    var productFilter: String?
        get() = preferenceAccessor.getString(PRODUCT_FILTER)
        set(productFilter) {
            preferenceAccessor.set(PRODUCT_FILTER, productFilter)
        }

    /**
     * Built with a TypeToken; for this non-generic model the result equals the plain class.
     */
    override fun getDataType(): Type {
        return object : TypeToken<PurchaseFunnel>() {}.type
    }

    override fun getLastCachedTimestampKey(): String {
        return LAST_UPDATE
    }

    // Keeps the product selection and filter across the base cache write
    override fun cacheData(key: String, data: PurchaseFunnel) {
        // These locals shadow the properties, so the restore below needs this. to reach the
        // properties.
        val selectedProductId = selectedProductId
        val selectedProductName = selectedProductName
        val productFilter = productFilter

        super.cacheData(key, data)

        this.selectedProductId = selectedProductId
        this.selectedProductName = selectedProductName
        this.productFilter = productFilter
    }
}
