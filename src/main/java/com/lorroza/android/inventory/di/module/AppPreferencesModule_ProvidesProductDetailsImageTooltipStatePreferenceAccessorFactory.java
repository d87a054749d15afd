/*
 * Supplies the preference accessor for the product details image tooltip state to the injection
 * graph. Each get call reads a Context from its provider and hands it to the module's provider
 * method, so a new accessor is built on every call unless the module or the graph caches one. The
 * static helper lets callers skip the factory instance, and it turns a null result from the module
 * into an immediate NullPointerException.
 */
package com.lorroza.android.inventory.di.module;

import android.content.Context;

import com.lorroza.android.authstore.PreferenceAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesModule_ProvidesProductDetailsImageTooltipStatePreferenceAccessorFactory implements Factory<PreferenceAccessor> {
  private final AppPreferencesModule module;

  private final Provider<Context> contextProvider;

  public AppPreferencesModule_ProvidesProductDetailsImageTooltipStatePreferenceAccessorFactory(
      AppPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceAccessor get() {
    // The Context is fetched from its provider on each call rather than stored, so any scoping of
    // the Context is left to that provider.
    return providesProductDetailsImageTooltipStatePreferenceAccessor(module, contextProvider.get());
  }

  public static AppPreferencesModule_ProvidesProductDetailsImageTooltipStatePreferenceAccessorFactory create(
      AppPreferencesModule module, Provider<Context> contextProvider) {
    return new AppPreferencesModule_ProvidesProductDetailsImageTooltipStatePreferenceAccessorFactory(module, contextProvider);
  }

  public static PreferenceAccessor providesProductDetailsImageTooltipStatePreferenceAccessor(
      AppPreferencesModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null accessor.
    return Preconditions.checkNotNullFromProvides(instance.providesProductDetailsImageTooltipStatePreferenceAccessor(context));
  }
}
