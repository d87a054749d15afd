/*
 * Small helpers for toolbar buttons: detecting a disabled AI writer button and checking for
 * Android 12 or later.
 */
@file:JvmName("BlockToolbarButtonKt")

package com.lorroza.android.squarespaceapp.blogeditor

import android.os.Build

private const val MARGIN_PER_BUTTON_MULTIPLIER = 2

internal fun BlockToolbarButton.NonRte.isDisabledAiWriterButton(): Boolean =
    !enabled && type == NonRteButtonType.AI_WRITER

internal fun isAndroid12orNewer() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
