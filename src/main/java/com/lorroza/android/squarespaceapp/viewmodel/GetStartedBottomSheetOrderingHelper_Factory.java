/*
 * Creates GetStartedBottomSheetOrderingHelper objects, which take no dependencies. create returns
 * one shared factory held in a lazily loaded holder class, whereas get and newInstance build a new
 * helper on every call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStartedBottomSheetOrderingHelper_Factory implements Factory<GetStartedBottomSheetOrderingHelper> {
  @Override
  public GetStartedBottomSheetOrderingHelper get() {
    return newInstance();
  }

  public static GetStartedBottomSheetOrderingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetStartedBottomSheetOrderingHelper newInstance() {
    return new GetStartedBottomSheetOrderingHelper();
  }

  private static final class InstanceHolder {
    private static final GetStartedBottomSheetOrderingHelper_Factory INSTANCE = new GetStartedBottomSheetOrderingHelper_Factory();
  }
}
