/*
 * Fills a MainNavigationActivity with nine fields: three declared on BaseActivity, two on
 * BaseReactActivity and four of its own, a ScreenSnapper, a TabSelector, a StringResolver and a
 * MobileWebWipManager. Each injectMembers call takes one value from every provider and writes the
 * fields from base class to subclass, reusing the static setters of the two parent injectors for
 * inherited fields. create() and the constructor take the providers in the same order and only
 * store them.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.mobileweb.util.MobileWebWipManager;
import com.lorroza.android.squarespaceapp.delegates.SessionExpiryLifecycleDelegate;
import com.lorroza.android.squarespaceapp.ui.router.Router;
import com.lorroza.android.squarespaceapp.ui.router.TabSelector;
import com.lorroza.android.squarespaceapp.util.ScreenSnapper;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.reactnative.toolkit.ReactViewRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigationActivity_MembersInjector implements MembersInjector<MainNavigationActivity> {
  /**
   * The first five providers mirror those of BaseReactActivity_MembersInjector; they are held here
   * again because the parent injectors' static setters take values, not providers.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  private final Provider<ReactViewRegistry> reactViewRegistyProvider;

  /**
   * From here on, each provider supplies a field declared on MainNavigationActivity itself.
   */
  private final Provider<ScreenSnapper> snapperProvider;

  private final Provider<TabSelector> tabSelectorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<MobileWebWipManager> mobileWebWipManagerProvider;

  /**
   * Stores the nine providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public MainNavigationActivity_MembersInjector(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistyProvider,
      Provider<ScreenSnapper> snapperProvider,
      Provider<TabSelector> tabSelectorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.routerProvider = routerProvider;
    this.sessionExpiryLifecycleDelegateProvider = sessionExpiryLifecycleDelegateProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
    this.reactViewRegistyProvider = reactViewRegistyProvider;
    this.snapperProvider = snapperProvider;
    this.tabSelectorProvider = tabSelectorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.mobileWebWipManagerProvider = mobileWebWipManagerProvider;
  }

  /**
   * Each of the nine providers has a different type, so passing them in the wrong order fails to
   * compile rather than mixing up fields.
   */
  public static MembersInjector<MainNavigationActivity> create(
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<Router> routerProvider,
      Provider<SessionExpiryLifecycleDelegate> sessionExpiryLifecycleDelegateProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistyProvider,
      Provider<ScreenSnapper> snapperProvider,
      Provider<TabSelector> tabSelectorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<MobileWebWipManager> mobileWebWipManagerProvider) {
    return new MainNavigationActivity_MembersInjector(
        eventLoggerProvider,
        routerProvider,
        sessionExpiryLifecycleDelegateProvider,
        reactInstanceManagerProvider,
        reactViewRegistyProvider,
        snapperProvider,
        tabSelectorProvider,
        stringResolverProvider,
        mobileWebWipManagerProvider);
  }

  /**
   * Inherited fields go through the parent injectors' static setters, never their injectMembers,
   * so if BaseActivity or BaseReactActivity gains an injected field, this method must call that
   * setter too or the field stays unset here.
   */
  @Override
  public void injectMembers(MainNavigationActivity instance) {
    BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseActivity_MembersInjector.injectSessionExpiryLifecycleDelegate(instance, sessionExpiryLifecycleDelegateProvider.get());
    BaseReactActivity_MembersInjector.injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
    BaseReactActivity_MembersInjector.injectReactViewRegisty(instance, reactViewRegistyProvider.get());
    // A provider that throws here leaves the fields before it already set and the ones after it
    // untouched, since each value is fetched and assigned before the next provider is asked.
    injectSnapper(instance, snapperProvider.get());
    injectTabSelector(instance, tabSelectorProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    injectMobileWebWipManager(instance, mobileWebWipManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity.snapper")
  public static void injectSnapper(MainNavigationActivity instance, ScreenSnapper snapper) {
    instance.snapper = snapper;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity.tabSelector")
  public static void injectTabSelector(MainNavigationActivity instance, TabSelector tabSelector) {
    instance.tabSelector = tabSelector;
  }

  /**
   * Can be called on its own to set just this field, without going through any provider.
   */
  public static void injectStringResolver(
      MainNavigationActivity instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectMobileWebWipManager(
      MainNavigationActivity instance, MobileWebWipManager mobileWebWipManager) {
    instance.mobileWebWipManager = mobileWebWipManager;
  }
}
