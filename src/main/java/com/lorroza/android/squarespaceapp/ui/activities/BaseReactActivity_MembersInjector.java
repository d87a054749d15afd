/*
 * Fills a BaseReactActivity with the three BaseActivity fields plus a React instance manager and a
 * view registry, taking one value from each of five providers per injectMembers call. The
 * inherited fields are set through BaseActivity_MembersInjector's static setters rather than its
 * injectMembers, so a field added to BaseActivity needs a matching line here as well.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.squarespaceapp.delegates.SessionExpiryLifecycleDelegate;
import com.lorroza.android.squarespaceapp.ui.router.Router;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.reactnative.toolkit.ReactViewRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReactActivity_MembersInjector implements MembersInjector<BaseReactActivity> {
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider;

  /**
   * Only this provider and the next serve fields declared on BaseReactActivity itself; the first
   * three repeat those held by BaseActivity_MembersInjector.
   */
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  private final Provider<ReactViewRegistry> reactViewRegistyProvider;

  public BaseReactActivity_MembersInjector(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistyProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.routerProvider = routerProvider;
    this.sessionExpiryLifecycleDelegateProvider = sessionExpiryLifecycleDelegateProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
    this.reactViewRegistyProvider = reactViewRegistyProvider;
  }

  /**
   * Builds a new injector on every call and returns it as the MembersInjector interface; the
   * argument order matches the constructor's.
   */
  public static MembersInjector<BaseReactActivity> create(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistyProvider) {
    return new BaseReactActivity_MembersInjector(
        eventLoggerProvider,
        routerProvider,
        sessionExpiryLifecycleDelegateProvider,
        reactInstanceManagerProvider,
        reactViewRegistyProvider);
  }

  /**
   * Base-class fields are assigned before the React ones, following the order of the provider
   * fields above.
   */
  @Override
  public void injectMembers(BaseReactActivity instance) {
    BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseActivity_MembersInjector.injectSessionExpiryLifecycleDelegate(instance, sessionExpiryLifecycleDelegateProvider.get());
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
    injectReactViewRegisty(instance, reactViewRegistyProvider.get());
  }

  public static void injectReactInstanceManager(
      BaseReactActivity instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }

  /**
   * The method name follows the reactViewRegisty field it writes, and
   * MainNavigationActivity_MembersInjector calls it by this name, so renaming the field touches
   * both files.
   */
  public static void injectReactViewRegisty(
      BaseReactActivity instance, ReactViewRegistry reactViewRegisty) {
    instance.reactViewRegisty = reactViewRegisty;
  }
}
