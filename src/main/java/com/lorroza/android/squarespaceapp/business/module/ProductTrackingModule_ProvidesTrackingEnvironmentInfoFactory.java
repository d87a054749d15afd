/*
 * Builds a TrackingEnvironmentInfo from ApplicationInfo, AuthStore and SessionManager. Each of
 * these is held as a Provider and resolved only when get() runs. The concrete values are then
 * passed with the module to ProductTrackingModule.providesTrackingEnvironmentInfo. A null result
 * is rejected before it is returned.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.app.SessionManager;
import com.lorroza.android.tracker2.model.TrackingEnvironmentInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductTrackingModule_ProvidesTrackingEnvironmentInfoFactory implements Factory<TrackingEnvironmentInfo> {
  private final ProductTrackingModule module;

  /**
   * None of these three Providers is queried in the constructor, so their targets need not exist
   * yet when the factory is built.
   */
  private final Provider<ApplicationInfo> appInfoProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ProductTrackingModule_ProvidesTrackingEnvironmentInfoFactory(ProductTrackingModule module,
      Provider<ApplicationInfo> appInfoProvider, Provider<AuthStore> authStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.authStoreProvider = authStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TrackingEnvironmentInfo get() {
    // Resolves appInfo, then authStore, then sessionManager, following Java's left-to-right
    // argument order. Each call repeats all three lookups.
    return providesTrackingEnvironmentInfo(module, appInfoProvider.get(), authStoreProvider.get(), sessionManagerProvider.get());
  }

  public static ProductTrackingModule_ProvidesTrackingEnvironmentInfoFactory create(
      ProductTrackingModule module, Provider<ApplicationInfo> appInfoProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Argument order matches the constructor exactly, and reordering either side would pass
    // dependencies to the wrong fields.
    return new ProductTrackingModule_ProvidesTrackingEnvironmentInfoFactory(module, appInfoProvider, authStoreProvider, sessionManagerProvider);
  }

  public static TrackingEnvironmentInfo providesTrackingEnvironmentInfo(ProductTrackingModule instance,
      ApplicationInfo appInfo, AuthStore authStore, SessionManager sessionManager) {
    // The module receives the three values unchanged, and a null environment info from it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingEnvironmentInfo(appInfo, authStore, sessionManager));
  }
}
