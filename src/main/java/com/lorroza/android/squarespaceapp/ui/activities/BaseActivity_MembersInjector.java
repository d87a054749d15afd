/*
 * Fills a BaseActivity's event logger, router and session-expiry delegate from three providers.
 * injectMembers asks each provider for one value per call, in that order, and assigns the fields
 * directly. The static setters are public so that injectors for subclasses can set the same fields
 * without repeating the assignments.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.delegates.SessionExpiryLifecycleDelegate;
import com.lorroza.android.squarespaceapp.ui.router.Router;
import com.lorroza.android.tracking.LegacyEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again; whether
   * that yields a new object or a shared one depends on each provider's binding.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider;

  public BaseActivity_MembersInjector(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.routerProvider = routerProvider;
    this.sessionExpiryLifecycleDelegateProvider = sessionExpiryLifecycleDelegateProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider) {
    return new BaseActivity_MembersInjector(
        eventLoggerProvider, routerProvider, sessionExpiryLifecycleDelegateProvider);
  }

  /**
   * Passing the same activity twice overwrites its three fields with whatever the providers return
   * at that time.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSessionExpiryLifecycleDelegate(instance, sessionExpiryLifecycleDelegateProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.activities.BaseActivity.eventLogger")
  public static void injectEventLogger(BaseActivity instance, LegacyEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.activities.BaseActivity.router")
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }

  /**
   * Writes the field directly, so the field must stay visible from this package.
   */
  public static void injectSessionExpiryLifecycleDelegate(
      BaseActivity instance, SessionExpiryLifecycleDelegate sessionExpiryLifecycleDelegate) {
    instance.sessionExpiryLifecycleDelegate = sessionExpiryLifecycleDelegate;
  }
}
