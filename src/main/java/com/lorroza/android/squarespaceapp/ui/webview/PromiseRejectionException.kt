/*
 * Raised when a promise rejects; keeps the rejection value and echoes it in the message.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.MobileWebFunction

class PromiseRejectionException(val rejection: Any, function: MobileWebFunction): PromiseException("Promise rejected with $rejection.", function)
