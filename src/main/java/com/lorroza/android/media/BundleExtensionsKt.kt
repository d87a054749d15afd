/*
 * Typed Bundle read: null if key absent or value isn't T.
 */
package com.lorroza.android.media

import android.os.Bundle

inline fun <reified T : Any> Bundle.getOrNull(key: String): T? = if (containsKey(key)) get(key) as? T else null
