/*
 * Exposes the current locale string to WebView scripts, read fresh from CurrentLocaleProvider on
 * each call.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.webkit.JavascriptInterface
import com.lorroza.android.localization.CurrentLocaleProvider
import javax.inject.Inject

class SyncEditorBridge @Inject constructor(
  private val currentLocaleProvider: CurrentLocaleProvider
) {
  /**
   * Without this annotation, page scripts cannot call the method.
   */
  @JavascriptInterface
  fun getLocale(): String {
    return currentLocaleProvider.localeString
  }

  companion object {
    const val REF_NAME = "SQUARESPACE_APP_ENV"
  }
}
