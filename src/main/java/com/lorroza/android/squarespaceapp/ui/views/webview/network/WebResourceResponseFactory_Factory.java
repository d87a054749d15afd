/*
 * Supplies WebResourceResponseFactory objects, which need no dependencies: get() builds a new one
 * on each call through newInstance, while create() returns one shared factory held in a holder
 * class that is initialized on first use.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview.network;

import dagger.internal.Factory;

public final class WebResourceResponseFactory_Factory implements Factory<WebResourceResponseFactory> {
  @Override
  public WebResourceResponseFactory get() {
    return newInstance();
  }

  public static WebResourceResponseFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebResourceResponseFactory newInstance() {
    return new WebResourceResponseFactory();
  }

  private static final class InstanceHolder {
    private static final WebResourceResponseFactory_Factory INSTANCE = new WebResourceResponseFactory_Factory();
  }
}
