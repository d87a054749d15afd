/*
 * Holds everything one render of the variant sheet needs: display texts, image URL, attribute
 * rows, quantity state and the bag button.
 */
package com.lorroza.android.commerce.pos.variant

import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable

data class VariantSheetRenderable(
    val productName: String,
    val productPrice: String,
    val imageUrl: String?,
    val attributes: List<VariantAttributes>,
    val isQuantityVisible: Boolean,
    val quantityRenderable: QuantityRenderable,
    val bagButtonRenderable: PosActionButtonRenderable
)
