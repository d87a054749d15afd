/*
 * Makes SiteCreationViewModel instances, which take no dependencies. create returns one shared
 * factory kept in a nested holder class, and both get and newInstance build a new view model on
 * every call.
 */
package com.lorroza.android.sitecreation.viewmodel;

import dagger.internal.Factory;

public final class SiteCreationViewModel_Factory implements Factory<SiteCreationViewModel> {
  @Override
  public SiteCreationViewModel get() {
    return newInstance();
  }

  public static SiteCreationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteCreationViewModel newInstance() {
    return new SiteCreationViewModel();
  }

  private static final class InstanceHolder {
    private static final SiteCreationViewModel_Factory INSTANCE = new SiteCreationViewModel_Factory();
  }
}
