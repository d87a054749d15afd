/*
 * Fills the injected fields of a BaseReactActivity for Dagger. injectMembers resolves a Router and
 * a ReactInstanceManager from the stored providers. It hands the router to
 * BaseActivity_MembersInjector.injectRouter and sets reactInstanceManager through its own static
 * helper, which subclass injectors reuse for the same field.
 */
package com.lorroza.android.commerce.ui;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.commerce.BaseActivity_MembersInjector;
import com.lorroza.android.commerce.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReactActivity_MembersInjector implements MembersInjector<BaseReactActivity> {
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
    // The member handled by BaseActivity_MembersInjector goes in before this class's own field, so
    // the base part is injected first.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.BaseReactActivity.reactInstanceManager")
  public static void injectReactInstanceManager(BaseReactActivity instance,
      ReactInstanceManager reactInstanceManager) {
    // Direct assignment, so the field can't be private, and a second call replaces the earlier
    // value.
    instance.reactInstanceManager = reactInstanceManager;
  }
}
