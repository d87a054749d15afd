/*
 * Base exception whose message stacks the given text over the function's string form.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.MobileWebFunction

open class PromiseException(message: String, function: MobileWebFunction): Exception("""
    $message
    $function
  """.trimIndent())
