/*
 * Shared keys for the cache interceptor's header, JSON body and Cache-Control directive lookups.
 */
package com.lorroza.android.squarespaceapi.assets

internal const val HEADER_KEY_CACHE_CONTROL = "Cache-Control"

internal const val BODY_KEY_TOKEN = "token"

internal const val CACHE_CONTROL_KEY_MAX_AGE = "max-age"
