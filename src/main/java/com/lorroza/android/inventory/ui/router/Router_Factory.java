/*
 * Builds a Router from an Android Activity and a FragmentRouter, both taken from providers when
 * get is called and passed to the constructor through newInstance.
 */
package com.lorroza.android.inventory.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Router_Factory implements Factory<Router> {
  private final Provider<Activity> activityProvider;

  private final Provider<FragmentRouter> fragmentRouterProvider;

  public Router_Factory(Provider<Activity> activityProvider,
      Provider<FragmentRouter> fragmentRouterProvider) {
    this.activityProvider = activityProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public Router get() {
    // The activity is resolved before the fragment router, and a new Router is returned each time,
    // so its activity is whichever one the provider yields at that moment.
    return newInstance(activityProvider.get(), fragmentRouterProvider.get());
  }

  public static Router_Factory create(Provider<Activity> activityProvider,
      Provider<FragmentRouter> fragmentRouterProvider) {
    return new Router_Factory(activityProvider, fragmentRouterProvider);
  }

  public static Router newInstance(Activity activity, FragmentRouter fragmentRouter) {
    return new Router(activity, fragmentRouter);
  }
}
