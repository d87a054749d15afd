/*
 * Wraps a String in its own type, usually with no extra runtime allocation.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import kotlin.jvm.JvmInline

@JvmInline
value class ImageId(
    val s: String,
)
