/*
 * Builds BlogPostBlockFactory for Dagger from a BlogPostBlockIdFactory provider. The id factory is
 * resolved afresh on each get() and passed to the block factory constructor through newInstance.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPostBlockFactory_Factory implements Factory<BlogPostBlockFactory> {
  private final Provider<BlogPostBlockIdFactory> blockIdFactoryProvider;

  public BlogPostBlockFactory_Factory(Provider<BlogPostBlockIdFactory> blockIdFactoryProvider) {
    this.blockIdFactoryProvider = blockIdFactoryProvider;
  }

  /**
   * Returns a new BlogPostBlockFactory on each call, built with whatever BlogPostBlockIdFactory
   * the provider supplies at that moment.
   */
  @Override
  public BlogPostBlockFactory get() {
    return newInstance(blockIdFactoryProvider.get());
  }

  public static BlogPostBlockFactory_Factory create(
      Provider<BlogPostBlockIdFactory> blockIdFactoryProvider) {
    return new BlogPostBlockFactory_Factory(blockIdFactoryProvider);
  }

  /**
   * Builds the block factory from an id factory that is already resolved.
   */
  public static BlogPostBlockFactory newInstance(BlogPostBlockIdFactory blockIdFactory) {
    return new BlogPostBlockFactory(blockIdFactory);
  }
}
