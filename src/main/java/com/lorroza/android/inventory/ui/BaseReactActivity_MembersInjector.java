/*
 * Fills the injectable fields of an already-created BaseReactActivity. injectMembers first sets
 * the router through BaseActivity_MembersInjector, then sets reactInstanceManager through this
 * class's own static helper, resolving each provider once per call.
 */
package com.lorroza.android.inventory.ui;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.inventory.BaseActivity_MembersInjector;
import com.lorroza.android.inventory.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseReactActivity_MembersInjector implements MembersInjector<BaseReactActivity> {
  // This provider feeds a field that is assigned by BaseActivity_MembersInjector.injectRouter
  // rather than by a method in this class.
  private final Provider<Router> routerProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public BaseReactActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.routerProvider = routerProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static MembersInjector<BaseReactActivity> create(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new BaseReactActivity_MembersInjector(routerProvider, reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(BaseReactActivity instance) {
    // The router is assigned first and the React instance manager second, and both providers are
    // resolved again on every injectMembers call.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  // Assigns the field directly, so reactInstanceManager must stay visible to this package; the
  // annotation records which field this method targets.
  @InjectedFieldSignature("com.lorroza.android.inventory.ui.BaseReactActivity.reactInstanceManager")
  public static void injectReactInstanceManager(BaseReactActivity instance,
      ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
