/*
 * Builds a WebViewRteBridgeFactory around a Gson. The Gson comes from the held provider in get(),
 * or is passed directly to newInstance when the caller already has one.
 */
package com.lorroza.android.squarespaceapp.ui.webview;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewRteBridgeFactory_Factory implements Factory<WebViewRteBridgeFactory> {
  private final Provider<Gson> gsonProvider;

  public WebViewRteBridgeFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebViewRteBridgeFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static WebViewRteBridgeFactory_Factory create(Provider<Gson> gsonProvider) {
    return new WebViewRteBridgeFactory_Factory(gsonProvider);
  }

  public static WebViewRteBridgeFactory newInstance(Gson gson) {
    return new WebViewRteBridgeFactory(gson);
  }
}
