/*
 * Builds SessionExpiryLifecycleDelegate objects for Dagger from five providers: two interceptors,
 * a router, an auth store and a product event tracker. The constructor, or create, only stores the
 * providers, and none of them is read until get runs. Each get then asks every provider for a
 * value and passes all five to newInstance, which constructs a new delegate. newInstance is public
 * and static, so the delegate can also be built directly with ready-made dependencies.
 */
package com.lorroza.android.squarespaceapp.delegates;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.external.AccessForbiddenInterceptor;
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor;
import com.lorroza.android.squarespaceapp.ui.router.Router;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionExpiryLifecycleDelegate_Factory implements Factory<SessionExpiryLifecycleDelegate> {
  private final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private final Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductEventTracker> trackerProvider;

  public SessionExpiryLifecycleDelegate_Factory(
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider,
      Provider<Router> routerProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductEventTracker> trackerProvider) {
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.accessForbiddenInterceptorProvider = accessForbiddenInterceptorProvider;
    this.routerProvider = routerProvider;
    this.authStoreProvider = authStoreProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionExpiryLifecycleDelegate get() {
    // Arguments follow the delegate constructor's parameter order. A change to that constructor
    // needs the same change here, in create and in newInstance.
    return newInstance(unauthorizedInterceptorProvider.get(), accessForbiddenInterceptorProvider.get(), routerProvider.get(), authStoreProvider.get(), trackerProvider.get());
  }

  public static SessionExpiryLifecycleDelegate_Factory create(
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<AccessForbiddenInterceptor> accessForbiddenInterceptorProvider,
      Provider<Router> routerProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductEventTracker> trackerProvider) {
    // create is only a static entry point that takes the same five providers as the constructor.
    return new SessionExpiryLifecycleDelegate_Factory(unauthorizedInterceptorProvider, accessForbiddenInterceptorProvider, routerProvider, authStoreProvider, trackerProvider);
  }

  public static SessionExpiryLifecycleDelegate newInstance(
      UnauthorizedInterceptor unauthorizedInterceptor,
      AccessForbiddenInterceptor accessForbiddenInterceptor, Router router, AuthStore authStore,
      ProductEventTracker tracker) {
    return new SessionExpiryLifecycleDelegate(unauthorizedInterceptor, accessForbiddenInterceptor, router, authStore, tracker);
  }
}
