/*
 * Builds horizontal alert renderables for dialogs from string resource ids or ready-made text
 * renderables, along with the buttons that go in them. Callers make buttons with createButton and
 * pass them to a createAlert or createHtmlAlert overload, which places them by position: the first
 * as positive, the second as negative and the third as neutral. Only the HTML overload that takes
 * format arguments reads the StringResolver. Every other method leaves text as resource ids or as
 * the renderables it was given.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable.Literal
import com.lorroza.android.mvvm.renderable.TextRenderable.StringRes
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.ButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.Horizontal
import javax.inject.Inject

class AlertConverter @Inject constructor(private val stringResolver: StringResolver) {

    fun createSimpleAlert(title: Int, message: Int, buttonText: Int): AlertRenderable {
        return createAlert(title, message, createButton(buttonText))
    }

    /**
     * Missing buttons become null slots and any buttons past the third are dropped, so
     * createAlert(t, m, ok) yields only a positive button.
     */
    fun createAlert(title: Int, message: Int, vararg buttons: ButtonRenderable): AlertRenderable {
        return Horizontal(
                title = StringRes(title),
                message = StringRes(message),
                positiveButton = buttons.getOrNull(0),
                negativeButton = buttons.getOrNull(1),
                neutralButton = buttons.getOrNull(2))
    }

    fun createHtmlAlert(title: Int, message: Int, vararg buttons: ButtonRenderable): AlertRenderable {
        return Horizontal(
                title = StringRes(title),
                useHtml = true,
                message = StringRes(message),
                positiveButton = buttons.getOrNull(0),
                negativeButton = buttons.getOrNull(1),
                neutralButton = buttons.getOrNull(2))
    }

    fun createHtmlAlert(title: Int, message: Int, formatArgs: List<Any>, vararg buttons: ButtonRenderable): AlertRenderable {
        // The message is formatted here, at build time, because a plain StringRes carries no
        // arguments; the result is wrapped as a Literal while the title stays a resource id.
        val formattedString = stringResolver.getString(message, *formatArgs.toTypedArray())
        return Horizontal(
                title = StringRes(title),
                useHtml = true,
                message = Literal(formattedString),
                positiveButton = buttons.getOrNull(0),
                negativeButton = buttons.getOrNull(1),
                neutralButton = buttons.getOrNull(2))
    }

    /**
     * With no func given, onPressed is an empty lambda.
     */
    fun createButton(buttonText: Int, func: () -> Unit = {}): ButtonRenderable {
        return ButtonRenderable(
                text = StringRes(buttonText),
                onPressed = func)
    }

    fun createAlert(title: TextRenderable, message: TextRenderable, vararg buttons: ButtonRenderable): AlertRenderable {
        return Horizontal(
                title = title,
                message = message,
                positiveButton = buttons.getOrNull(0),
                negativeButton = buttons.getOrNull(1),
                neutralButton = buttons.getOrNull(2))
    }

    fun createButton(buttonText: TextRenderable, func: () -> Unit = {}): ButtonRenderable {
        return ButtonRenderable(
                text = buttonText,
                onPressed = func)
    }
}
