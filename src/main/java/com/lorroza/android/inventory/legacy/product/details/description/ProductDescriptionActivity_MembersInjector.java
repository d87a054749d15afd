/*
 * Fills a ProductDescriptionActivity's injected fields from three providers: a router, a React
 * instance manager and a React view registry. injectMembers takes one value from each provider per
 * call and hands the first two to the base-class injectors' static setters, then sets the
 * activity's own registry field. The static injectReactViewRegistry setter can also be called on
 * its own with a ready registry.
 */
package com.lorroza.android.inventory.legacy.product.details.description;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.android.inventory.BaseActivity_MembersInjector;
import com.lorroza.android.inventory.ui.BaseReactActivity_MembersInjector;
import com.lorroza.android.inventory.ui.router.Router;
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

  public static MembersInjector<ProductDescriptionActivity> create(Provider<Router> routerProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<ReactViewRegistry> reactViewRegistryProvider) {
    return new ProductDescriptionActivity_MembersInjector(routerProvider, reactInstanceManagerProvider, reactViewRegistryProvider);
  }

  @Override
  public void injectMembers(ProductDescriptionActivity instance) {
    // Base-class fields are set before this class's own field, and each get() may build or look up
    // a new object, so a second injectMembers call can replace earlier values.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseReactActivity_MembersInjector.injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
    injectReactViewRegistry(instance, reactViewRegistryProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.description.ProductDescriptionActivity.reactViewRegistry")
  public static void injectReactViewRegistry(ProductDescriptionActivity instance,
      ReactViewRegistry reactViewRegistry) {
    // Writes the field directly, so it must stay non-private and visible in this package; a null
    // registry is stored as is.
    instance.reactViewRegistry = reactViewRegistry;
  }
}
