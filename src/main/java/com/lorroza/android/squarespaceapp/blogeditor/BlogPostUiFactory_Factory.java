/*
 * Supplies BlogPostUiFactory instances to Dagger by combining a block factory, a MediaStateDataMap
 * and a feature client. get reads each of the three providers on every call and passes the results
 * to newInstance, which runs the constructor, while create only stores the providers.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPostUiFactory_Factory implements Factory<BlogPostUiFactory> {
  private final Provider<BlogPostBlockFactory> blockFactoryProvider;

  private final Provider<MediaStateDataMap> mediaStateDataMapProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public BlogPostUiFactory_Factory(Provider<BlogPostBlockFactory> blockFactoryProvider,
      Provider<MediaStateDataMap> mediaStateDataMapProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.blockFactoryProvider = blockFactoryProvider;
    this.mediaStateDataMapProvider = mediaStateDataMapProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public BlogPostUiFactory get() {
    // Every call yields a new BlogPostUiFactory, but whether the three dependencies are shared
    // across calls is decided by their providers, not by this factory.
    return newInstance(blockFactoryProvider.get(), mediaStateDataMapProvider.get(), featureClientProvider.get());
  }

  public static BlogPostUiFactory_Factory create(Provider<BlogPostBlockFactory> blockFactoryProvider,
      Provider<MediaStateDataMap> mediaStateDataMapProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new BlogPostUiFactory_Factory(blockFactoryProvider, mediaStateDataMapProvider, featureClientProvider);
  }

  public static BlogPostUiFactory newInstance(BlogPostBlockFactory blockFactory,
      MediaStateDataMap mediaStateDataMap, FeatureClient featureClient) {
    return new BlogPostUiFactory(blockFactory, mediaStateDataMap, featureClient);
  }
}
