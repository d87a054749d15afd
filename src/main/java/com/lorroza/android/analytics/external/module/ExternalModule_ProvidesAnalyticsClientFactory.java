/*
 * Builds an AnalyticsClient for injection from a Retrofitter. get() resolves the Retrofitter
 * provider first, then delegates to the static providesAnalyticsClient, which calls the shared
 * ExternalModule.INSTANCE. There is no caching here, so repeated get() calls repeat both steps.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAnalyticsClientFactory implements Factory<AnalyticsClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesAnalyticsClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public AnalyticsClient get() {  
    // The Retrofitter is resolved lazily at each call rather than in the constructor, so wiring
    // this factory does not force the dependency to exist yet.
    return providesAnalyticsClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesAnalyticsClientFactory create(Provider<Retrofitter> retrofitterProvider) {  
    return new ExternalModule_ProvidesAnalyticsClientFactory(retrofitterProvider);
  }


  public static AnalyticsClient providesAnalyticsClient(
      Retrofitter retrofitter) {  
    // A null from the module fails fast with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesAnalyticsClient(retrofitter));
  }
}
