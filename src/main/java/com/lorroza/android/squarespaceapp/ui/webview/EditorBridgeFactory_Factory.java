/*
 * Supplies EditorBridgeFactory instances from four dependencies: a Gson, a
 * JavascriptEventLoggerBridge, a FeatureClient and a FeatureFlagRepository. create() wraps the
 * providers. get() pulls one value from each provider, and newInstance passes the four values
 * positionally to the constructor. Nothing is cached here, so every get() call produces a new
 * EditorBridgeFactory.
 */
package com.lorroza.android.squarespaceapp.ui.webview;

import com.google.gson.Gson;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.events.javascript.JavascriptEventLoggerBridge;
import com.lorroza.reactnative.features.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorBridgeFactory_Factory implements Factory<EditorBridgeFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<JavascriptEventLoggerBridge> eventLoggerBridgeProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public EditorBridgeFactory_Factory(Provider<Gson> gsonProvider,
      Provider<JavascriptEventLoggerBridge> eventLoggerBridgeProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.eventLoggerBridgeProvider = eventLoggerBridgeProvider;
    this.featureClientProvider = featureClientProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public EditorBridgeFactory get() {
    // Values are fetched in the order gson, event logger bridge, feature client, then flag
    // repository. If any provider throws, no EditorBridgeFactory is built and earlier fetched
    // values are dropped.
    return newInstance(gsonProvider.get(), eventLoggerBridgeProvider.get(), featureClientProvider.get(), featureFlagRepositoryProvider.get());
  }

  public static EditorBridgeFactory_Factory create(Provider<Gson> gsonProvider,
      Provider<JavascriptEventLoggerBridge> eventLoggerBridgeProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new EditorBridgeFactory_Factory(gsonProvider, eventLoggerBridgeProvider, featureClientProvider, featureFlagRepositoryProvider);
  }

  /**
   * The parameter order here must match the constructor's. Each of the four parameters has a
   * distinct type, so a swap would fail to compile rather than wire the wrong dependency.
   */
  public static EditorBridgeFactory newInstance(Gson gson,
      JavascriptEventLoggerBridge eventLoggerBridge, FeatureClient featureClient,
      FeatureFlagRepository featureFlagRepository) {
    return new EditorBridgeFactory(gson, eventLoggerBridge, featureClient, featureFlagRepository);
  }
}
