/*
 * Turns a bridge Alert into an AlertRenderable whose button taps report back through the given
 * Subject. Each button's click handler emits that button and then completes the subject, so only
 * the first tap reaches subscribers.
 */
package com.lorroza.android.squarespaceapp.extensions

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Alert
import io.reactivex.subjects.Subject

fun Alert.Button.asRenderable(subject: Subject<Alert.Button>) =
    AlertRenderable.ButtonRenderable(
        text = TextRenderable.Literal(title),
        color = when (buttonStyle) {
            // Only destructive buttons get a color; all other styles pass null.
            Alert.Button.Style.DESTRUCTIVE -> R.color.lightest_red_300
            else -> null
        }
    ) {
        subject.onNext(this)
        subject.onComplete()
    }

/**
 * Up to three buttons with a message give a Horizontal alert filling positive, negative and
 * neutral in list order; more buttons or no message give a Vertical list that drops the message.
 * E.g. two buttons plus a message: positive is the first, negative the second, neutral is null.
 */
internal fun Alert.asRenderable(subject: Subject<Alert.Button>): AlertRenderable =
    if (buttons.isEmpty()) {
        throw IllegalArgumentException("Unable to render alert with no buttons.")
    } else if (buttons.count() <= 3 && message != null) {
        AlertRenderable.Horizontal(
            title?.let { TextRenderable.Literal(it) },
            false,
            message = message?.let { TextRenderable.Literal(it) },
            positiveButton = buttons.getOrNull(0)?.asRenderable(subject),
            negativeButton = buttons.getOrNull(1)?.asRenderable(subject),
            neutralButton = buttons.getOrNull(2)?.asRenderable(subject)
        )
    } else {
        AlertRenderable.Vertical(
            title?.let { TextRenderable.Literal(it) },
            false,
            buttons.map { it.asRenderable(subject) }
        )
    }
