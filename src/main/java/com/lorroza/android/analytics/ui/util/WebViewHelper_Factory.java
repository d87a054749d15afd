/*
 * Supplies a new WebViewHelper on each get(); create() returns one shared factory from
 * InstanceHolder, built when that holder class first loads.
 */
package com.lorroza.android.analytics.ui.util;

import dagger.internal.Factory;

public final class WebViewHelper_Factory implements Factory<WebViewHelper> {
  @Override
  public WebViewHelper get() {
    return newInstance();
  }

  public static WebViewHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewHelper newInstance() {
    return new WebViewHelper();
  }

  private static final class InstanceHolder {
    private static final WebViewHelper_Factory INSTANCE = new WebViewHelper_Factory();
  }
}
