/*
 * Fills the injected fields of a ProductDescriptionActivity for Dagger. injectMembers resolves
 * three providers and writes each value through a static helper. It reuses the helpers of
 * BaseActivity_MembersInjector and BaseReactActivity_MembersInjector for the router and the
 * ReactInstanceManager, and its own injectReactViewRegistry for the registry.
 */
package com.lorroza.android.commerce.ui;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.commerce.BaseActivity_MembersInjector;
import com.lorroza.android.commerce.ui.router.Router;
import com.lorroza.reactnative.toolkit.ReactViewRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDescriptionActivity_MembersInjector implements MembersInjector<ProductDescriptionActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  private final Provider<ReactViewRegistry> reactViewRegistryProvider;

  public ProductDescriptionActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistryProvider) {
    this.routerProvider = routerProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
    this.reactViewRegistryProvider = reactViewRegistryProvider;
  }

  public static MembersInjector<ProductDescriptionActivity> create(
      Provider<Router> routerProvider, Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistryProvider) {
    return new ProductDescriptionActivity_MembersInjector(routerProvider, reactInstanceManagerProvider, reactViewRegistryProvider);
  }

  @Override
  public void injectMembers(ProductDescriptionActivity instance) {
    // Inherited fields are set first, in the same order BaseReactActivity_MembersInjector uses,
    // then the registry field this class adds.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    // Passing the instance here compiles only because ProductDescriptionActivity is a
    // BaseReactActivity, so the shared helper sets the inherited field.
    BaseReactActivity_MembersInjector.injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
    injectReactViewRegistry(instance, reactViewRegistryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.ProductDescriptionActivity.reactViewRegistry")
  public static void injectReactViewRegistry(ProductDescriptionActivity instance,
      ReactViewRegistry reactViewRegistry) {
    instance.reactViewRegistry = reactViewRegistry;
  }
}
