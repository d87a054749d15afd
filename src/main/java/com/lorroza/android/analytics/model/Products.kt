package com.lorroza.android.analytics.model

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct

/**
 * The store's products, as the product picker of the purchase funnel lists them.
 */
data class Products(
    val products: List<RemoteProduct>
) : DataModel
