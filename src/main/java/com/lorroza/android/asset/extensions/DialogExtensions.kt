/*
 * Applies an AlertRenderable to a MaterialAlertDialogBuilder. withRenderable sets whether the
 * dialog can be cancelled and its optional title. A Horizontal renderable fills in a message and
 * up to three standard buttons. A Vertical renderable turns its button list into a tappable item
 * list. Each label is resolved with the builder's context and tinted only when a color resource is
 * given.
 */
package com.lorroza.android.asset.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.asset.ui.renderable.AlertRenderable
import com.lorroza.android.asset.ui.renderable.AlertRenderable.Horizontal
import com.lorroza.android.asset.ui.renderable.AlertRenderable.Vertical

internal fun MaterialAlertDialogBuilder.withRenderable(
    alertRenderable: AlertRenderable
): MaterialAlertDialogBuilder = apply {
    setCancelable(alertRenderable.cancellable)
    alertRenderable.title?.let { setTitle(it.resolve(context)) }
    when (alertRenderable) {
        is Horizontal -> configureAsHorizontal(alertRenderable)
        is Vertical -> configureAsVertical(alertRenderable)
    }
}


private fun MaterialAlertDialogBuilder.configureAsHorizontal(
    alertRenderable: Horizontal
) {
    // Only the horizontal layout sets a message; the vertical one uses setItems alone.
    alertRenderable.message?.let { setMessage(it.resolve(context)) }
    alertRenderable.positiveButton?.let { buttonRenderable ->
        val text = buttonRenderable.text.resolve(context).applyColor(context, buttonRenderable.color)
        // The click callback ignores the dialog and which-button arguments and just runs the
        // renderable's action.
        setPositiveButton(text) { _, _ -> buttonRenderable.onPressed() }
    }
    alertRenderable.negativeButton?.let { buttonRenderable ->
        val text = buttonRenderable.text.resolve(context).applyColor(context, buttonRenderable.color)
        setNegativeButton(text) { _, _ -> buttonRenderable.onPressed() }
    }
    alertRenderable.neutralButton?.let { buttonRenderable ->
        val text = buttonRenderable.text.resolve(context).applyColor(context, buttonRenderable.color)
        setNeutralButton(text) { _, _ -> buttonRenderable.onPressed() }
    }
}

private fun MaterialAlertDialogBuilder.configureAsVertical(
    alertRenderable: Vertical
) {
    val datasource = alertRenderable.buttons.map { buttonRenderable ->
        buttonRenderable
            .text
            .resolve(context)
            .applyColor(context, buttonRenderable.color)
    }
    // Item positions match indexes in buttons because map keeps the list's order, so tapping item
    // 2 runs buttons[2].onPressed().
    setItems(datasource.toTypedArray()) { _, position ->
        alertRenderable.buttons[position].onPressed()
    }
}



private fun CharSequence.applyColor(context: Context, @ColorRes resId: Int?): CharSequence {
    return when (resId) {
        // With no color resource, the resolved text is returned unchanged, keeping any spans it
        // already has.
        null -> this
        else -> SpannableString(this)
            .apply {
                val ssbColor = ContextCompat.getColor(context, resId)
                // The span covers the whole label, so "Delete" is colored from 0 to 6.
                setSpan(ForegroundColorSpan(ssbColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
    }
}
