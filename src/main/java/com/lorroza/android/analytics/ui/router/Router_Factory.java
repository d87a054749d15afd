/*
 * Supplies Router instances to Dagger from three providers: the current Activity, a ZendeskFactory
 * and a WebViewHelper. The constructor and create() only store the providers. get() resolves all
 * three on each call and passes them to the Router constructor in that order, and newInstance()
 * does the same from objects the caller holds.
 */
package com.lorroza.android.analytics.ui.router;

import android.app.Activity;

import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.ui.util.WebViewHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  /**
   * This provider is typed to Activity, unlike the Application in the app router factory, so each
   * Router built is tied to whichever Activity it yields.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  private final Provider<WebViewHelper> webViewHelperProvider;

  public Router_Factory(
      Provider<Activity> activityProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<WebViewHelper> webViewHelperProvider) {
    this.activityProvider = activityProvider;
    this.zendeskFactoryProvider = zendeskFactoryProvider;
    this.webViewHelperProvider = webViewHelperProvider;
  }

  @Override
  public Router get() {
    return new Router(
        activityProvider.get(), zendeskFactoryProvider.get(), webViewHelperProvider.get());
  }

  public static Router_Factory create(
      Provider<Activity> activityProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<WebViewHelper> webViewHelperProvider) {
    return new Router_Factory(activityProvider, zendeskFactoryProvider, webViewHelperProvider);
  }

  public static Router newInstance(
      Activity activity, ZendeskFactory zendeskFactory, WebViewHelper webViewHelper) {
    return new Router(activity, zendeskFactory, webViewHelper);
  }
}
