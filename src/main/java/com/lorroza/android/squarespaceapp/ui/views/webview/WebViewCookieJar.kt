/*
 * Shares cookies between OkHttp and the WebView CookieManager: responses store each cookie under
 * the URL, and requests parse the manager's stored string back into cookies.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview

import android.webkit.CookieManager
import javax.inject.Inject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

private const val COOKIE_DELIMITER = ";"

/**
 * Custom [CookieJar] that uses the WebView's CookieManager to keep cookies in sync.
 */
class WebViewCookieJar @Inject constructor(
  private val cookieManager: CookieManager
) : CookieJar {

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    val urlString = url.toString()
    for (cookie in cookies) {
      // Each call takes one cookie string.
      cookieManager.setCookie(urlString, cookie.toString())
    }
  }

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    val cookies = cookieManager.getCookie(url.toString())
    // A null string yields an empty list, and blank or unparseable pieces are dropped.
    return cookies?.split(COOKIE_DELIMITER)
      ?.filter { it.isNotBlank() }
      ?.mapNotNull { Cookie.parse(url, it) }
      ?: emptyList()
  }
}
