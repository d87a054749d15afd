/*
 * Builds and shows Material alert dialogs from an AlertRenderable description. renderAlert creates
 * the builder, withRenderable applies cancelability and title and then picks a horizontal layout
 * (message plus up to three buttons) or a vertical item list, and show() must run before linkify
 * because the message view only exists once the dialog is shown. Button labels pass through
 * applyColor, which tints them only when a color resource is given.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.Horizontal
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.Vertical

fun Fragment.renderAlert(alertRenderable: AlertRenderable) {
    // Does nothing when the fragment is not attached, since context is then null.
    context?.renderAlert(alertRenderable)
}

fun Context.renderAlert(alertRenderable: AlertRenderable) {
    MaterialAlertDialogBuilder(this).withRenderable(alertRenderable).show().linkify()
}

fun MaterialAlertDialogBuilder.withRenderable(alertRenderable: AlertRenderable): MaterialAlertDialogBuilder {
    setCancelable(alertRenderable.cancellable)

    alertRenderable.title?.let { setTitle(it.resolve(context)) }

    when (alertRenderable) {
        is Horizontal -> configureAsHorizontal(alertRenderable)
        is Vertical -> configureAsVertical(alertRenderable)
    }

    return this
}

fun AlertDialog.linkify() {
    findViewById<TextView>(android.R.id.message)?.apply {
        // Lets links in the message, such as those produced from HTML, respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(resources.getColor(R.color.darkest_gray_900))
    }
}

private fun MaterialAlertDialogBuilder.configureAsHorizontal(alertRenderable: Horizontal) {
    alertRenderable.message?.let {
        val message = it.resolve(context)

        // With useHtml, the resolved text is flattened to a String first, so any spans it had are
        // replaced by what the HTML markup yields.
        if (alertRenderable.useHtml) {
            setMessage(HtmlCompat.fromHtml(message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        } else {
            setMessage(message)
        }
    }

    alertRenderable.positiveButton?.let {
        setPositiveButton(applyColor(it.text.resolve(context), context, it.color)) { _, _ ->
            it.onPressed.invoke()
        }
    }

    alertRenderable.negativeButton?.let {
        setNegativeButton(applyColor(it.text.resolve(context), context, it.color)) { _, _ ->
            it.onPressed.invoke()
        }
    }

    alertRenderable.neutralButton?.let {
        setNeutralButton(applyColor(it.text.resolve(context), context, it.color)) { _, _ ->
            it.onPressed.invoke()
        }
    }
}

private fun MaterialAlertDialogBuilder.configureAsVertical(alertRenderable: Vertical) {
    val labels = alertRenderable.buttons
        .map { applyColor(it.text.resolve(context), context, it.color) }
        .toTypedArray()

    // which is the tapped row index, and it matches the order of buttons because the labels were
    // mapped from that list.
    setItems(labels) { _, which ->
        alertRenderable.buttons[which].onPressed.invoke()
    }
}

/**
 * Returns the text unchanged when id is null; otherwise wraps it in one span over every character,
 * so a 6-letter label is colored from index 0 to 6.
 */
private fun applyColor(text: CharSequence, context: Context, @ColorRes id: Int?): CharSequence = id?.run {
    val spannableString = SpannableString(text)
    @ColorInt
    val color = ContextCompat.getColor(context, id)
    spannableString.setSpan(ForegroundColorSpan(color), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE)

    spannableString
} ?: text
