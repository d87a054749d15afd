/*
 * Extension properties that turn a product, a product variant or a product visibility into the
 * tracker value to send with an event. Each is a get-only property that recomputes its result on
 * every read with a when over the receiver's subtype. The result is one of the shared constants
 * from InventoryContentType or InventoryMode. Because each when is used as an expression with no
 * else branch, a new product, variant or visibility subtype stops this file from compiling until a
 * branch is added for it.
 */
package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerContentType
import com.lorroza.android.commerce.tracking.TrackerMode
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant

/**
 * Utility properties to translate Inventory Product [Product] properties to [TrackerContentType]
 */
val Product.trackerContentType: TrackerContentType
    get() =
        when (this) {
            is PhysicalProduct -> InventoryContentType.PHYSICAL
            is DigitalProduct -> InventoryContentType.DIGITAL
            is ServiceProduct -> InventoryContentType.SERVICE
            is GiftCardProduct -> InventoryContentType.GIFTCARD
        }

/**
 * Variants have three branches, gift card, physical and service, so DIGITAL is produced only by
 * the Product property above.
 */
val ProductVariant.trackerContentType: TrackerContentType
    get() =
        when (this) {
            is GiftCardProductVariant -> InventoryContentType.GIFTCARD
            is PhysicalProductVariant -> InventoryContentType.PHYSICAL
            is ServiceProductVariant -> InventoryContentType.SERVICE
        }

/**
 * [TrackerMode] is mode in which object identifier was selected in user interaction
 */
val ProductVisibility.trackerMode: TrackerMode
    get() =
        when (this) {
            is ProductVisibility.Visible -> InventoryMode.VISIBLE
            is ProductVisibility.Hidden -> InventoryMode.HIDDEN
            is ProductVisibility.Scheduled -> InventoryMode.SCHEDULED
        }
