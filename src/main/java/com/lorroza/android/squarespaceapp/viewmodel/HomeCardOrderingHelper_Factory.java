/*
 * Creates HomeCardOrderingHelper objects through a no-argument constructor. create hands out a
 * single lazily initialised factory, while get and newInstance return a new helper on each call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeCardOrderingHelper_Factory implements Factory<HomeCardOrderingHelper> {
  @Override
  public HomeCardOrderingHelper get() {
    return newInstance();
  }

  public static HomeCardOrderingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeCardOrderingHelper newInstance() {
    return new HomeCardOrderingHelper();
  }

  private static final class InstanceHolder {
    private static final HomeCardOrderingHelper_Factory INSTANCE = new HomeCardOrderingHelper_Factory();
  }
}
