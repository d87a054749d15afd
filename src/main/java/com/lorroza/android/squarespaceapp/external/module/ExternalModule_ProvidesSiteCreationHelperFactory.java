/*
 * Supplies a SiteCreationScreenHelper to Dagger through ExternalModule.providesSiteCreationHelper.
 * Each get() first obtains a SiteCreationFactory from its provider, then hands it to the static
 * helper. The static helper can also be called directly with an existing module and factory,
 * skipping the providers.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.sitecreation.SiteCreationScreenHelper;
import com.lorroza.android.squarespaceapp.external.SiteCreationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesSiteCreationHelperFactory implements Factory<SiteCreationScreenHelper> {
  private final ExternalModule module;

  private final Provider<SiteCreationFactory> siteCreationFactoryProvider;

  public ExternalModule_ProvidesSiteCreationHelperFactory(ExternalModule module,
      Provider<SiteCreationFactory> siteCreationFactoryProvider) {
    this.module = module;
    this.siteCreationFactoryProvider = siteCreationFactoryProvider;
  }

  @Override
  public SiteCreationScreenHelper get() {
    // No result is kept, so each call resolves the provider again and asks the module for a helper
    // again.
    return providesSiteCreationHelper(module, siteCreationFactoryProvider.get());
  }

  public static ExternalModule_ProvidesSiteCreationHelperFactory create(ExternalModule module,
      Provider<SiteCreationFactory> siteCreationFactoryProvider) {
    return new ExternalModule_ProvidesSiteCreationHelperFactory(module, siteCreationFactoryProvider);
  }

  public static SiteCreationScreenHelper providesSiteCreationHelper(ExternalModule instance,
      SiteCreationFactory siteCreationFactory) {
    // Throws NullPointerException if the module returns null; otherwise the helper is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteCreationHelper(siteCreationFactory));
  }
}
