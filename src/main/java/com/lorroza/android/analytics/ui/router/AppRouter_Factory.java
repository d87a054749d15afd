/*
 * Supplies AppRouter instances to Dagger, each built from the Application given by one provider.
 * get() resolves that provider on each call, while newInstance() takes the Application directly.
 */
package com.lorroza.android.analytics.ui.router;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRouter_Factory implements Factory<AppRouter> {
  /**
   * The field is named for a context but typed to Application, so only the application-wide
   * context reaches AppRouter.
   */
  private final Provider<Application> contextProvider;

  public AppRouter_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRouter get() {
    return new AppRouter(contextProvider.get());
  }

  public static AppRouter_Factory create(Provider<Application> contextProvider) {
    return new AppRouter_Factory(contextProvider);
  }

  public static AppRouter newInstance(Application application) {
    return new AppRouter(application);
  }
}
