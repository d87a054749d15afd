/*
 * Picks the icon and subtitle that describe how an order is fulfilled, for display in the order
 * list. getPurchaseType tests the order against the shipping, local delivery, pickup and
 * point-of-sale checks in a fixed order. It returns the first match, or null when none applies.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.model.isBasicShipping
import com.lorroza.android.commerce.common.extensions.model.isLocalDelivery
import com.lorroza.android.commerce.common.extensions.model.isLocalPickup
import com.lorroza.android.commerce.common.extensions.model.isPointOfSale
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.features.CommerceFeatures
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.ui.viewmodel.order.PurchaseTypeRenderable
import com.lorroza.android.features.FeatureClient
import javax.inject.Inject

class PurchaseTypeHelper @Inject constructor(
    private val stringResolver: StringResolver,
    private val featureClient: FeatureClient
) {

    fun getPurchaseType(order: Order): PurchaseTypeRenderable? {
        // Wrapped in a lambda so the feature flag is read only when that branch is reached, that
        // is, only when the order is not basic shipping.
        val isLocalDeliveryFlagEnabled = {
            featureClient.valueForFeature(
                CommerceFeatures.LOCAL_DELIVERY_OPTION_FLAG,
                Boolean::class,
                false
            )
        }

        // The first true branch wins, so an order that is both basic shipping and pickup shows as
        // shipping. With the flag off, local delivery orders fall through to the later checks;
        // they may match pickup or point of sale, and otherwise give null.
        return when {
            // Shipping shows the order's city rather than a resource string.
            order.isBasicShipping ->
                PurchaseTypeRenderable(
                    resId = PurchaseType.SHIPPING.resId,
                    description = order.shippingCity
                )
            isLocalDeliveryFlagEnabled() && order.isLocalDelivery ->
                PurchaseTypeRenderable(
                    resId = PurchaseType.LOCAL_DELIVERY.resId,
                    description = stringResolver.getString(R.string.order_list_item_subtitle_local_delivery)
                )
            order.isLocalPickup ->
                PurchaseTypeRenderable(
                    resId = PurchaseType.PICKUP.resId,
                    description = stringResolver.getString(R.string.order_list_item_subtitle_pickup)
                )
            order.isPointOfSale ->
                PurchaseTypeRenderable(
                    resId = PurchaseType.POS.resId,
                    description = stringResolver.getString(R.string.order_list_item_subtitle_pos)
                )
            else -> null
        }
    }
}
