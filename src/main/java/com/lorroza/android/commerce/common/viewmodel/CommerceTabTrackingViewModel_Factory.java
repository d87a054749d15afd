/*
 * Produces CommerceTabTrackingViewModel instances through a no-argument constructor, behind one
 * shared factory object.
 */
package com.lorroza.android.commerce.common.viewmodel;

import dagger.internal.Factory;

public final class CommerceTabTrackingViewModel_Factory implements Factory<CommerceTabTrackingViewModel> {
  @Override
  public CommerceTabTrackingViewModel get() {
    return newInstance();
  }

  public static CommerceTabTrackingViewModel_Factory create() {
    // The holder class is initialised by the JVM on first access, so the single factory is created
    // once and only when needed.
    return InstanceHolder.INSTANCE;
  }

  public static CommerceTabTrackingViewModel newInstance() {
    return new CommerceTabTrackingViewModel();
  }

  private static final class InstanceHolder {
    private static final CommerceTabTrackingViewModel_Factory INSTANCE = new CommerceTabTrackingViewModel_Factory();
  }
}
