/*
 * Holds one image's id, URL, list position, click handler and checked state. Setting isChecked to
 * a different value passes position to onCheckedChange, which may be assigned after construction.
 */
package com.lorroza.android.inventory.legacy.product.share.composer

import kotlin.properties.Delegates

class ProductShareImageViewModel(val imageId: String,
                                 val url: String,
                                 val position: Int,
                                 isChecked: Boolean,
                                 val onClick: (ProductShareImageViewModel) -> Unit,
                                 var onCheckedChange: ((Int) -> Unit)? = null) {

    var isChecked by Delegates.observable(isChecked) { _, old, new ->
        if (old != new) {
            onCheckedChange?.invoke(position)
        }
    }
}
