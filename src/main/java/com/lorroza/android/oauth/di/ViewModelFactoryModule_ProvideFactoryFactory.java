/*
 * Supplies the ViewModelProvider.Factory by handing the module's provideFactory a map from view
 * model classes to their providers. In DaggerLibComponent that map holds a single entry for
 * OAuthViewModel, and the factory built here is cached per component.
 */
package com.lorroza.android.oauth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link ViewModelProvider.Factory}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The map holds providers, not built view models, so no view model is constructed just to
    // create the factory.
    return provideFactory(module, providersProvider.get());
  }

  public static ViewModelFactoryModule_ProvideFactoryFactory create(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryModule_ProvideFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // Throws NullPointerException if the module returns null, so a fragment never receives a null
    // factory from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(providers));
  }
}
