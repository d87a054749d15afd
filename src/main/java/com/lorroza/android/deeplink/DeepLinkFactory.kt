/*
 * Contract for producing a configured DeepLink from a Context.
 */
package com.lorroza.android.deeplink

import android.content.Context

interface DeepLinkFactory {
    fun create(context: Context): DeepLink
}
