/*
 * Builds DiscountSharer objects for Dagger from a provider of the application Context, resolving
 * it on each get() and constructing a new sharer every time; newInstance does the same from a
 * Context already in hand.
 */
package com.lorroza.android.commerce.business.discount;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountSharer_Factory implements Factory<DiscountSharer> {
  private final Provider<Context> applicationContextProvider;

  public DiscountSharer_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DiscountSharer get() {
    return newInstance(applicationContextProvider.get());
  }

  public static DiscountSharer_Factory create(Provider<Context> applicationContextProvider) {
    return new DiscountSharer_Factory(applicationContextProvider);
  }

  public static DiscountSharer newInstance(Context applicationContext) {
    return new DiscountSharer(applicationContext);
  }
}
