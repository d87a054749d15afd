/*
 * ScanBarCodeViewModel needs no dependencies, so this factory holds no state and create always
 * returns one shared instance. Every get still builds a new view model through newInstance.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import dagger.internal.Factory;

public final class ScanBarCodeViewModel_Factory implements Factory<ScanBarCodeViewModel> {
  @Override
  public ScanBarCodeViewModel get() {
    return newInstance();
  }

  public static ScanBarCodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanBarCodeViewModel newInstance() {
    return new ScanBarCodeViewModel();
  }

  private static final class InstanceHolder {
    private static final ScanBarCodeViewModel_Factory INSTANCE = new ScanBarCodeViewModel_Factory();
  }
}
