/*
 * Builds BlogPostBlockIdFactory, which takes no dependencies, and shares one factory instance that
 * still returns a new object from each get().
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;

public final class BlogPostBlockIdFactory_Factory implements Factory<BlogPostBlockIdFactory> {
  @Override
  public BlogPostBlockIdFactory get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, which is created lazily on first access.
   */
  public static BlogPostBlockIdFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the no-argument constructor, so each call yields a separate BlogPostBlockIdFactory.
   */
  public static BlogPostBlockIdFactory newInstance() {
    return new BlogPostBlockIdFactory();
  }

  private static final class InstanceHolder {
    private static final BlogPostBlockIdFactory_Factory INSTANCE = new BlogPostBlockIdFactory_Factory();
  }
}
