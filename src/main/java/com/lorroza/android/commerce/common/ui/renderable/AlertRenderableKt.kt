/*
 * Turns an AlertRenderable into an unshown Material alert dialog. Only the non-null title, message
 * and buttons are set. Each button runs its onPressed callback when tapped.
 */
package com.lorroza.android.commerce.common.ui.renderable

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * create() is called first, so the fields below are set on the built dialog itself rather than on
 * the builder.
 */
fun AlertRenderable.toDialog(context: Context): Dialog =
  MaterialAlertDialogBuilder(context)
    .create()
    .apply {
      title?.let { setTitle(it) }
      message?.let { setMessage(it) }
      setCancelable(cancelable)
      positiveButton?.let { button ->
        setButton(DialogInterface.BUTTON_POSITIVE, button.text) { _, _ ->
          button.onPressed()
        }
      }
      negativeButton?.let { button ->
        setButton(DialogInterface.BUTTON_NEGATIVE, button.text) { _, _ ->
          button.onPressed()
        }
      }
      neutralButton?.let { button ->
        setButton(DialogInterface.BUTTON_NEUTRAL, button.text) { _, _ ->
          button.onPressed()
        }
      }
    }
