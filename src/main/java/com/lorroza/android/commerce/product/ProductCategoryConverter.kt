/*
 * Maps category names to checkbox rows, taking each checked state from the choices map.
 */
package com.lorroza.android.commerce.product

import javax.inject.Inject

internal class ProductCategoryConverter @Inject constructor() {

    fun convert(
        categories: Collection<String>,
        choices: Map<String, Boolean>,
        onSelected: (renderable: CheckBoxItemRenderable) -> Unit
    ): List<CheckBoxItemRenderable> =
        categories.map {
            CheckBoxItemRenderable(
                name = it,
                isSelected = choices[it] ?: false
            ).apply {
                // Every row gets the same callback, which receives the row that was tapped.
                this.onSelected = onSelected
            }
        }
}
