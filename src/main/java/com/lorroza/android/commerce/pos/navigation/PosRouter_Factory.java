/*
 * Creates a PosRouter from an Activity and a FragmentRouter: get() reads both providers, activity
 * first, and forwards them to newInstance, which calls the PosRouter constructor. create() only
 * wraps the two providers without reading them, so nothing is resolved until get() runs.
 */
package com.lorroza.android.commerce.pos.navigation;

import android.app.Activity;

import com.lorroza.android.commerce.common.util.navigation.FragmentRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosRouter_Factory implements Factory<PosRouter> {
  private final Provider<Activity> activityProvider;

  private final Provider<FragmentRouter> fragmentRouterProvider;

  public PosRouter_Factory(Provider<Activity> activityProvider,
      Provider<FragmentRouter> fragmentRouterProvider) {
    this.activityProvider = activityProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public PosRouter get() {
    // Nothing is cached here, so two calls yield two separate routers.
    return newInstance(activityProvider.get(), fragmentRouterProvider.get());
  }

  public static PosRouter_Factory create(Provider<Activity> activityProvider,
      Provider<FragmentRouter> fragmentRouterProvider) {
    return new PosRouter_Factory(activityProvider, fragmentRouterProvider);
  }

  public static PosRouter newInstance(Activity activity, FragmentRouter fragmentRouter) {
    return new PosRouter(activity, fragmentRouter);
  }
}
