/*
 * Supplies DetailsViewAnimator objects. create returns one shared factory held in a nested holder
 * class, while get and newInstance build a new animator on every call.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsViewAnimator_Factory implements Factory<DetailsViewAnimator> {
  @Override
  public DetailsViewAnimator get() {
    return newInstance();
  }

  public static DetailsViewAnimator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailsViewAnimator newInstance() {
    return new DetailsViewAnimator();
  }

  // INSTANCE is built the first time create loads this holder class, once for each class loader.
  private static final class InstanceHolder {
    private static final DetailsViewAnimator_Factory INSTANCE = new DetailsViewAnimator_Factory();
  }
}
