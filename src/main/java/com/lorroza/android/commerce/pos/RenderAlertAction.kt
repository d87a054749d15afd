/*
 * Wraps PosActivity.renderAlert as a function value, passing each AlertRenderable to the activity
 * unchanged so a caller can hold the action without the activity's type.
 */
package com.lorroza.android.commerce.pos

import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable

import kotlin.Unit

internal class RenderAlertAction(
    private val activity: PosActivity
) : Function1<AlertRenderable, Unit> {
    override fun invoke(renderable: AlertRenderable) {
        activity.renderAlert(renderable)
    }
}
