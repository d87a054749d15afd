/*
 * Builds GallerySettingsViewModel objects for Dagger from four providers whose types match those
 * of FolderSettingsViewModel_Factory one for one. The constructor keeps the providers without
 * reading them. get resolves all four on each call and passes them, in constructor order, to
 * newInstance, which invokes the view model constructor. create is a static alias for the
 * constructor, and newInstance suits callers holding ready values.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings; it has no runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GallerySettingsViewModel_Factory implements Factory<GallerySettingsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  // The field is named schedulerProvider yet holds a Provider of SchedulerProvider; get unwraps it
  // once per call.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  public GallerySettingsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
  }

  // A fresh GallerySettingsViewModel is built on every call, so reuse must be arranged by the
  // caller.
  @Override
  public GallerySettingsViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get());
  }

  public static GallerySettingsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider) {
    return new GallerySettingsViewModel_Factory(formConfigurationFactoryProvider, siteLayoutRepositoryProvider, schedulerProvider, authStoreProvider);
  }

  // Parameters follow the constructor's order, which get also uses.
  public static GallerySettingsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory,
      SiteLayoutRepository siteLayoutRepository, SchedulerProvider schedulerProvider,
      AuthStore authStore) {
    return new GallerySettingsViewModel(formConfigurationFactory, siteLayoutRepository, schedulerProvider, authStore);
  }
}
