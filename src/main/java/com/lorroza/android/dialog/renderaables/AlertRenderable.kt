/*
 * Holds the data for one alert dialog: an optional title and message, a cancellable setting that
 * defaults to true, and up to three optional buttons.
 */
package com.lorroza.android.dialog.renderaables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

class AlertRenderable(
    val title: TextRenderable?,
    val cancellable: Boolean = true,
    val message: TextRenderable?,
    val positiveButton: ButtonRenderable? = null,
    val negativeButton: ButtonRenderable? = null,
    val neutralButton: ButtonRenderable? = null
) : Renderable
