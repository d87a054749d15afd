package com.lorroza.android.asset.extensions

import com.lorroza.android.commons.util.Logger

/**
 * Simple reified generic factory method for creating [Logger].
 */
internal inline fun <reified T : Any> T.logger(tag: String? = null): Logger =
    tag?.let { Logger(it) } ?: Logger(T::class)
