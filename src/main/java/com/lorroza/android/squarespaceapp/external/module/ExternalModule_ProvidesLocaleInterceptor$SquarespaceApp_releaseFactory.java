/*
 * Builds a LocaleInterceptor from a List<Locale>. get() resolves the list through
 * localeListProvider and hands it to
 * ExternalModule.providesLocaleInterceptor$SquarespaceApp_release, rejecting a null interceptor
 * with checkNotNullFromProvides.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.interceptors.LocaleInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

public final class ExternalModule_ProvidesLocaleInterceptor$SquarespaceApp_releaseFactory
    implements Factory<LocaleInterceptor> {
  private final ExternalModule module;

  /**
   * Only the returned interceptor is null-checked. An empty or null list from this provider is
   * passed to the module unchanged.
   */
  private final Provider<List<Locale>> localeListProvider;

  public ExternalModule_ProvidesLocaleInterceptor$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<List<Locale>> localeListProvider) {
    this.module = module;
    this.localeListProvider = localeListProvider;
  }

  @Override
  public LocaleInterceptor get() {
    // The list is fetched on every get(), so the interceptor is built from the locales current at
    // that call, not at construction.
    return Preconditions.checkNotNullFromProvides(
        module.providesLocaleInterceptor$SquarespaceApp_release(localeListProvider.get()));
  }

  public static ExternalModule_ProvidesLocaleInterceptor$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<List<Locale>> localeListProvider) {
    return new ExternalModule_ProvidesLocaleInterceptor$SquarespaceApp_releaseFactory(
        module, localeListProvider);
  }

  public static LocaleInterceptor providesLocaleInterceptor$SquarespaceApp_release(
      ExternalModule instance, List<Locale> localeList) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocaleInterceptor$SquarespaceApp_release(localeList));
  }
}
