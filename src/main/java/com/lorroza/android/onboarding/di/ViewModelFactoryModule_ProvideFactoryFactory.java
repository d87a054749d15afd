/*
 * Supplies the ViewModelProvider.Factory that Android uses to create view models. The module
 * builds it from a map keyed by ViewModel class, whose values are providers of instances. The map
 * is resolved from its provider on each get(), and the module's result is null-checked.
 */
package com.lorroza.android.onboarding.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryModule_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  // The map's values are providers rather than view models, so the map can be handed over without
  // building any view model; an instance is created only when a value's get() is called.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactoryModule_ProvideFactoryFactory(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(module, providersProvider.get());
  }

  public static ViewModelFactoryModule_ProvideFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryModule_ProvideFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(providers));
  }
}
