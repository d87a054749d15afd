/*
 * Forwards each visibility flag unchanged to PosActivity.renderSheetVisibility, so the rendering
 * can be passed around as a function value.
 */
package com.lorroza.android.commerce.pos

import kotlin.Unit

internal class RenderSheetVisibilityAction(
    private val activity: PosActivity
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        activity.renderSheetVisibility(visible)
    }
}
