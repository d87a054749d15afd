/*
 * Content of an alert dialog; null title, message or buttons are omitted when shown.
 */
package com.lorroza.android.commerce.common.ui.renderable

data class AlertRenderable(
  val title: String?,
  val message: String?,
  val positiveButton: ButtonRenderable? = null,
  val negativeButton: ButtonRenderable? = null,
  val neutralButton: ButtonRenderable? = null,
  val cancelable: Boolean = true
)
