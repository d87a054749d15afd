/*
 * Builds a WebViewCookieJar around an android.webkit.CookieManager taken from the held provider.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewCookieJar_Factory implements Factory<WebViewCookieJar> {
  private final Provider<CookieManager> cookieManagerProvider;

  public WebViewCookieJar_Factory(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebViewCookieJar get() {
    // The provider is called again on each get(), so whether cookie jars share one CookieManager
    // depends on its binding.
    return newInstance(cookieManagerProvider.get());
  }

  public static WebViewCookieJar_Factory create(
      Provider<CookieManager> cookieManagerProvider) {
    return new WebViewCookieJar_Factory(cookieManagerProvider);
  }

  /**
   * Wraps a CookieManager the caller already has.
   */
  public static WebViewCookieJar newInstance(CookieManager cookieManager) {
    return new WebViewCookieJar(cookieManager);
  }
}
