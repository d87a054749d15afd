/*
 * Supplies CardEventLogger objects to Dagger. On each get call it reads a ProductEventTracker from
 * the stored provider and hands it to newInstance, which runs the logger's constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardEventLogger_Factory implements Factory<CardEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public CardEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CardEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static CardEventLogger_Factory create(Provider<ProductEventTracker> trackerProvider) {
    return new CardEventLogger_Factory(trackerProvider);
  }

  /**
   * Being static, this lets code that already holds a tracker build the logger without any
   * provider.
   */
  public static CardEventLogger newInstance(ProductEventTracker tracker) {
    return new CardEventLogger(tracker);
  }
}
