/*
 * Maps each tag string, in order, to a checkbox item marked selected that reports selection
 * through the one callback the caller passes in.
 */
package com.lorroza.android.inventory.product

import javax.inject.Inject

class ProductTagsConverter @Inject constructor() {
    fun convert(tags: List<String>, onSelected: (CheckBoxItemRenderable) -> Unit): List<CheckBoxItemRenderable> {
        return tags.map { tag ->
            CheckBoxItemRenderable(
                name = tag,
                isSelected = true
            ).apply {
                this.onSelected = onSelected
            }
        }
    }
}
