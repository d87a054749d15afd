/*
 * Maps each tag string, in order, to a CheckBoxItemRenderable that gets the shared onSelected
 * callback.
 */
package com.lorroza.android.commerce.product

import javax.inject.Inject

class ProductTagsConverter @Inject constructor() {

    fun convert(
        tags: List<String>,
        onSelected: (CheckBoxItemRenderable) -> Unit
    ): List<CheckBoxItemRenderable> {
        return tags.map {
            // Every item is built with true as its second argument; an empty tag list yields an
            // empty list.
            CheckBoxItemRenderable(it, true).apply {
                this.onSelected = onSelected
            }
        }
    }

}
