/*
 * Supplies EditorSheetViewModel instances to Dagger by holding seven providers, one per
 * constructor argument, and resolving them only when get() is called. Control runs from create or
 * the constructor, which store the providers, to get, which resolves each provider, to
 * newInstance, which invokes the view model constructor. No values are cached here, so every get()
 * yields a fresh view model built from whatever the providers return at that moment.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import android.content.res.Resources;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.squarespaceapp.conversion.BlockConverter;
import com.lorroza.android.squarespaceapp.featureflags.SimplifiedBlockDrawerFeatureFlag;
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.reactnative.jsf.JsfMessenger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorSheetViewModel_Factory implements Factory<EditorSheetViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resources is supplied through a provider like every other dependency, so the instance comes
   * from the dependency graph rather than from a context held by this factory.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<BlockConverter> blockConverterProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<JsfMessenger> messengerProvider;

  /**
   * The feature flag is resolved once per get() and handed to the view model. Any later change to
   * the flag's source reaches the view model only if the flag object itself reads it.
   */
  private final Provider<SimplifiedBlockDrawerFeatureFlag> blockDrawerFeatureFlagProvider;

  public EditorSheetViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resourcesProvider,
      Provider<BlockConverter> blockConverterProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<JsfMessenger> messengerProvider,
      Provider<SimplifiedBlockDrawerFeatureFlag> blockDrawerFeatureFlagProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.blockConverterProvider = blockConverterProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.messengerProvider = messengerProvider;
    this.blockDrawerFeatureFlagProvider = blockDrawerFeatureFlagProvider;
  }

  @Override
  public EditorSheetViewModel get() {
    // Providers are resolved left to right in newInstance's parameter order, so each provider's
    // get() runs before the next one's. Every argument type here is distinct, so a mismatched
    // order would fail to compile rather than pass the wrong object.
    return newInstance(formConfigurationFactoryProvider.get(), schedulerProvider.get(), resourcesProvider.get(), blockConverterProvider.get(), opEventLoggerProvider.get(), messengerProvider.get(), blockDrawerFeatureFlagProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same seven providers in the same order. It
   * adds no validation or caching.
   */
  public static EditorSheetViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resourcesProvider,
      Provider<BlockConverter> blockConverterProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<JsfMessenger> messengerProvider,
      Provider<SimplifiedBlockDrawerFeatureFlag> blockDrawerFeatureFlagProvider) {
    return new EditorSheetViewModel_Factory(formConfigurationFactoryProvider, schedulerProvider, resourcesProvider, blockConverterProvider, opEventLoggerProvider, messengerProvider, blockDrawerFeatureFlagProvider);
  }

  /**
   * Builds the view model from already-resolved values without touching any provider. get()
   * delegates here so that construction lives in one place.
   */
  public static EditorSheetViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory, SchedulerProvider schedulerProvider,
      Resources resources, BlockConverter blockConverter, OpEventLogger opEventLogger,
      JsfMessenger messenger, SimplifiedBlockDrawerFeatureFlag blockDrawerFeatureFlag) {
    return new EditorSheetViewModel(formConfigurationFactory, schedulerProvider, resources, blockConverter, opEventLogger, messenger, blockDrawerFeatureFlag);
  }
}
