/*
 * Builds one checkbox renderable per category, in collection order, checked only when choices maps
 * it to true, all sharing one onSelected callback.
 */
package com.lorroza.android.inventory.product

import javax.inject.Inject

class ProductCategoryConverter @Inject constructor() {
    fun convert(
        categories: Collection<String>,
        choices: Map<String, Boolean>,
        onSelected: (CheckBoxItemRenderable) -> Unit
    ) =
        categories.map { category ->
            CheckBoxItemRenderable(category, choices[category] ?: false)
                .apply { this.onSelected = onSelected }
        }
}
