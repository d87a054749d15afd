/*
 * Supplies the products preference accessor by passing a Context from its provider to the module's
 * provider method. get defers to the static helper, which can also be called directly with a
 * module and a Context. This class stores no accessor, so repeated get calls invoke the module
 * again. A null from the module fails at once instead of reaching consumers.
 */
package com.lorroza.android.inventory.di.module;

import android.content.Context;

import com.lorroza.android.authstore.PreferenceAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesModule_ProvidesProductsPreferenceAccessorFactory implements Factory<PreferenceAccessor> {
  private final AppPreferencesModule module;

  private final Provider<Context> contextProvider;

  public AppPreferencesModule_ProvidesProductsPreferenceAccessorFactory(AppPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceAccessor get() {
    return providesProductsPreferenceAccessor(module, contextProvider.get());
  }

  public static AppPreferencesModule_ProvidesProductsPreferenceAccessorFactory create(
      AppPreferencesModule module, Provider<Context> contextProvider) {
    return new AppPreferencesModule_ProvidesProductsPreferenceAccessorFactory(module, contextProvider);
  }

  public static PreferenceAccessor providesProductsPreferenceAccessor(AppPreferencesModule instance,
      Context context) {
    // A null return from the module becomes a NullPointerException here through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsPreferenceAccessor(context));
  }
}
