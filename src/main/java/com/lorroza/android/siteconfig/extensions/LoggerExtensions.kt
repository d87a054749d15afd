package com.lorroza.android.siteconfig.extensions

import com.lorroza.android.commons.util.Logger

/**
 * Returns an instance of [Logger] created from [T] or supplied [tag].
 *
 * @param tag A custom logging tag. If this property is null, [T]'s class will be used instead
 */
inline fun <reified T : Any> T.logger(tag: String? = null) =
  when (tag != null) {
    // A given tag wins; otherwise only T's class is used, not the receiver's value.
    true -> Logger(tag)
    else -> Logger(T::class)
  }
