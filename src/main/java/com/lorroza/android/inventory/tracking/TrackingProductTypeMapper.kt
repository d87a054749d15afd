/*
 * Maps a product type to the commerce tracking type, constant by constant, except that GIFT_CARD
 * becomes GIFTCARD. The when has no else, so a new ProductType constant must be mapped here for
 * this to compile.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.commerce.TrackingProductType

import javax.inject.Inject

class TrackingProductTypeMapper @Inject constructor() {

    fun mapProductTypeToTrackingType(productType: ProductType): TrackingProductType {
        return when (productType) {
            ProductType.PHYSICAL -> TrackingProductType.PHYSICAL
            ProductType.DIGITAL -> TrackingProductType.DIGITAL
            ProductType.SERVICE -> TrackingProductType.SERVICE
            ProductType.GIFT_CARD -> TrackingProductType.GIFTCARD
        }
    }
}
