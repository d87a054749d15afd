/*
 * Raised when no promise response arrives in time; names the waiting function.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.MobileWebFunction

class PromiseTimeoutException(function: MobileWebFunction): PromiseException("Timed out waiting for promise response.", function)
