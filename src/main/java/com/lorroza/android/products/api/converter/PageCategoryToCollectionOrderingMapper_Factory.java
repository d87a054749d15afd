/*
 * Supplies PageCategoryToCollectionOrderingMapper, which takes no dependencies, so the factory
 * holds no state and one shared factory serves all callers.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

public final class PageCategoryToCollectionOrderingMapper_Factory implements Factory<PageCategoryToCollectionOrderingMapper> {
  @Override
  public PageCategoryToCollectionOrderingMapper get() {
    // Each get still builds a new mapper; only the factory itself is shared.
    return newInstance();
  }

  public static PageCategoryToCollectionOrderingMapper_Factory create() {
    // Returns the same factory object every time; the holder class defers its creation until first
    // use, and JVM class initialization runs that creation once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static PageCategoryToCollectionOrderingMapper newInstance() {
    return new PageCategoryToCollectionOrderingMapper();
  }

  private static final class InstanceHolder {
    private static final PageCategoryToCollectionOrderingMapper_Factory INSTANCE = new PageCategoryToCollectionOrderingMapper_Factory();
  }
}
