/*
 * Holds the character limits and prompt separator for the AI writer. A null counter counts as
 * still having characters available.
 */
@file:JvmName("AiWriterRequestHelperKt")

package com.lorroza.android.squarespaceapp.blogeditor

internal const val CHAR_THRESHOLD_MAX = 2000

internal const val CHAR_THRESHOLD_SHOW_COUNTER = 1000

internal const val CHAR_THRESHOLD_ORANGE_COUNTER = 1800

internal const val CHAR_THRESHOLD_RED_COUNTER = 1950

internal const val CONCAT_CHARS = ": "

val CharCounter?.hasAvailableChars
    get() = this?.remainingCharCount?.let { it >= 0 } ?: true
