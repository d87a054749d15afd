/*
 * Makes a Logger tagged with the receiver's class unless a tag is given.
 */
package com.lorroza.android.authstore

import com.lorroza.android.commons.util.Logger

inline fun <reified T : Any> T.logger(tag: String? = null): Logger = when (tag) {
    null -> Logger(T::class)
    else -> Logger(tag.toString())
}
