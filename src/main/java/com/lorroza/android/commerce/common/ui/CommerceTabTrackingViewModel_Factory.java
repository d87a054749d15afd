/*
 * Dagger factory for CommerceTabTrackingViewModel, which needs no dependencies. create always
 * returns one shared factory, while get builds a new view model on every call.
 */
package com.lorroza.android.commerce.common.ui;

import dagger.internal.Factory;

public final class CommerceTabTrackingViewModel_Factory implements Factory<CommerceTabTrackingViewModel> {
  @Override
  public CommerceTabTrackingViewModel get() {
    return newInstance();
  }

  public static CommerceTabTrackingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommerceTabTrackingViewModel newInstance() {
    return new CommerceTabTrackingViewModel();
  }

  /**
   * The holder class is initialised on the first create call, so the shared instance is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final CommerceTabTrackingViewModel_Factory INSTANCE = new CommerceTabTrackingViewModel_Factory();
  }
}
