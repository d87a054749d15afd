/*
 * Turns the view-model provider map into a ViewModelProvider.Factory by delegating to
 * ViewModelFactoryModule.provideFactory. get() reads the map from its provider each time and
 * passes it straight through, and the result must be non-null.
 */
package com.lorroza.android.sitecreation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactoryModule_ProvideFactoryFactory(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map carries providers rather than view-model instances, so passing it along does not
    // construct any view model.
    return provideFactory(module, providersProvider.get());
  }

  public static ViewModelFactoryModule_ProvideFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryModule_ProvideFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // A null from the module method throws here instead of reaching the injected activity or
    // fragments.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(providers));
  }
}
