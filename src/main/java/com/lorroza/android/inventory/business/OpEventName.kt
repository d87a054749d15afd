/*
 * Groups string constants that name the parts of operational events: origin, feature, action and
 * section. The class is only a namespace, reached as OpEventName.Action.UPLOAD and so on. Being
 * const, the values are inlined wherever they are used.
 */
package com.lorroza.android.inventory.business

class OpEventName {
    object Origin {
        const val NATIVE = "native"
    }

    object Feature {
        const val PRODUCT = "product"
        const val FILE_UPLOADER = "file_uploader"
    }

    object Action {
        const val VIEW_DETAIL_INIT = "view_detail_init"
        const val VIEW_DETAIL_START = "view_detail_start"
        const val VIEW_DETAIL_SET_STATE = "view_detail_set_state"
        const val VIEW_DETAIL_SET_STATE_ERROR = "view_detail_set_state_error"
        /**
         * The constant's name ends in _ROUTE but its value does not; only the value reaches
         * callers.
         */
        const val VIEW_DETAIL_NEW_PRODUCT_ROUTE = "view_detail_new"
        const val VIEW_DETAIL_EXISTING_PRODUCT_ROUTE = "view_detail_existing"
        const val UPLOAD = "upload"
        const val CREATE = "create"
    }

    object Section {
        const val EXPERIENCE_CARD = "experienceCard"
    }
}
