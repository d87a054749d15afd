/*
 * Makes BottomSheetContainerViewModel objects, which have no constructor dependencies. create()
 * returns a single shared factory, and get() builds a new view model on every call.
 */
package com.lorroza.android.commerce.pos.bottomsheet;

import dagger.internal.Factory;

public final class BottomSheetContainerViewModel_Factory implements Factory<BottomSheetContainerViewModel> {
  @Override
  public BottomSheetContainerViewModel get() {
    return newInstance();
  }

  public static BottomSheetContainerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetContainerViewModel newInstance() {
    return new BottomSheetContainerViewModel();
  }

  /**
   * The holder class creates INSTANCE lazily and thread-safely on first use.
   */
  private static final class InstanceHolder {
    private static final BottomSheetContainerViewModel_Factory INSTANCE = new BottomSheetContainerViewModel_Factory();
  }
}
