/*
 * Holds the action-button state the sheet fragment renders on each emission.
 */
package com.lorroza.android.commerce.pos.customsale

import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable

data class CustomSaleSheetRenderable(
    val posActionButtonRenderable: PosActionButtonRenderable
)
