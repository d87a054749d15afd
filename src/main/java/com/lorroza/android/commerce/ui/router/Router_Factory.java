/*
 * Builds a Router from an Activity and a FragmentRouter. Each get call asks both providers for a
 * value, activity first, and passes them to newInstance, so every Router receives whatever those
 * providers return at that moment. create only wraps the two providers for a component to use.
 * newInstance builds a Router from values the caller already holds.
 */
package com.lorroza.android.commerce.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    // No caching here: two get calls produce two separate Router objects.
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
