/*
 * Extension helpers that build a Logger named by the given tag, or by the receiver's reified class
 * when no tag is passed.
 */
@file:JvmName("LoggerExtensionsKt")

package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.logger.AndroidLogger

inline fun <reified T> T.logger(tag: String? = null): Logger = when {
    tag != null -> Logger(tag)
    else -> Logger(T::class)
}

/**
 * Uses the tag "androidLogger" only when the class has no simple name or null is passed.
 */
@Deprecated("Inject the Logger.Factory instead", ReplaceWith("@Inject"))
inline fun <reified T> T.androidLogger(tag: String? = T::class.simpleName) = AndroidLogger.Factory().create(tag ?: "androidLogger")
