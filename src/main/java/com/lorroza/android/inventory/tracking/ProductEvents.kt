/*
 * Defines the string values sent as fields of product tracking events, grouped by field: object
 * type, object identifier, action, mode, page and area. The loggers pass these constants to the
 * tracker, so changing a value changes what every event using it reports.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.products.model.ProductVisibility

class ProductEvents {
    object ObjectType {
        const val SCREEN = "screen"
        const val PRODUCT = "product"
        const val PRODUCT_IMAGE = "product-image"
        const val PRODUCT_TYPE = "product-type"
        const val TRACK_STOCK_SETTING = "track-stock-setting"
    }

    object ObjectIdentifier {
        const val TRACK_STOCK_ON = "track-stock-on"
        const val TRACK_STOCK_OFF = "track-stock-off"
    }

    object Action {
        const val ADD = "add"
        /**
         * SELECT sends "maximize", not "select".
         */
        const val SELECT = "maximize"
        const val UPDATE = "update"
        const val TOGGLE = "toggle"
        const val EDIT = "edit"
        const val DELETE = "delete"
    }

    object Mode {
        const val ADD = "add"
        const val EDIT = "edit"
        const val VISIBLE = "visible"
        const val HIDDEN = "hidden"
        const val SCHEDULED = "scheduled"

        /**
         * This extension is declared inside Mode, so callers need Mode in scope. The when has no
         * else, so a new ProductVisibility subtype must be added here for this to compile.
         */
        fun ProductVisibility.mode() = when (this) {
            is ProductVisibility.Visible -> VISIBLE
            is ProductVisibility.Hidden -> HIDDEN
            is ProductVisibility.Scheduled -> SCHEDULED
        }
    }

    object ProductPage {
        const val PRODUCT_TYPE_LIST = "product-type-list"
        const val PRODUCT_DETAIL = "product-detail"
        const val PRODUCT_DETAIL_TAGS = "product-tags"
        const val PRODUCT_DETAIL_VARIANT_LIST = "product-detail-variant-list"
    }

    object ProductArea {
        const val INVENTORY = "inventory"
    }
}
