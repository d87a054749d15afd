/*
 * Provides GetStartedCarouselCardConverter objects, which take no dependencies. get constructs a
 * new converter on each call, while create always returns the single factory held by
 * InstanceHolder.
 */
package com.lorroza.android.squarespaceapp.conversion;

import dagger.internal.Factory;

public final class GetStartedCarouselCardConverter_Factory implements Factory<GetStartedCarouselCardConverter> {
  @Override
  public GetStartedCarouselCardConverter get() {
    return newInstance();
  }

  public static GetStartedCarouselCardConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetStartedCarouselCardConverter newInstance() {
    return new GetStartedCarouselCardConverter();
  }

  private static final class InstanceHolder {
    private static final GetStartedCarouselCardConverter_Factory INSTANCE = new GetStartedCarouselCardConverter_Factory();
  }
}
