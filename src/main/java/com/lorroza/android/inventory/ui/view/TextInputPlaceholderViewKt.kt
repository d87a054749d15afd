/*
 * Holds the line limit TextInputPlaceholderView starts with and falls back to when its layout
 * attributes set no android:maxLines.
 */
package com.lorroza.android.inventory.ui.view

internal const val DEFAULT_MAX_LINES = 1
