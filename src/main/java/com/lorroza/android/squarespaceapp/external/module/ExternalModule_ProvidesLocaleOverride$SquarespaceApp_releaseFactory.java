/*
 * Provides the LocaleOverrideInterceptor by handing an I18nEnabledProvider, itself obtained from a
 * javax Provider, to ExternalModule.providesLocaleOverride$SquarespaceApp_release and rejecting a
 * null return. The static method does the same for callers that already hold the
 * I18nEnabledProvider.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.interceptors.LocaleOverrideInterceptor;
import com.lorroza.android.localization.I18nEnabledProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesLocaleOverride$SquarespaceApp_releaseFactory
    implements Factory<LocaleOverrideInterceptor> {
  private final ExternalModule module;

  /**
   * This wraps the I18nEnabledProvider type, so i18nEnabledProvider.get() returns an
   * I18nEnabledProvider instance, which is what the module method receives.
   */
  private final Provider<I18nEnabledProvider> i18nEnabledProvider;

  public ExternalModule_ProvidesLocaleOverride$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<I18nEnabledProvider> i18nEnabledProvider) {
    this.module = module;
    this.i18nEnabledProvider = i18nEnabledProvider;
  }

  @Override
  public LocaleOverrideInterceptor get() {
    // The interceptor is null-checked, but the I18nEnabledProvider passed in is not.
    return Preconditions.checkNotNullFromProvides(
        module.providesLocaleOverride$SquarespaceApp_release(i18nEnabledProvider.get()));
  }

  public static ExternalModule_ProvidesLocaleOverride$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<I18nEnabledProvider> i18nEnabledProvider) {
    return new ExternalModule_ProvidesLocaleOverride$SquarespaceApp_releaseFactory(
        module, i18nEnabledProvider);
  }

  public static LocaleOverrideInterceptor providesLocaleOverride$SquarespaceApp_release(
      ExternalModule instance, I18nEnabledProvider i18nEnabledProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocaleOverride$SquarespaceApp_release(i18nEnabledProvider));
  }
}
