/*
 * Supplies SiteSelectionRelay objects to Dagger; the factory is a single instance kept in a lazily
 * loaded holder class, while each get() call constructs a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class SiteSelectionRelay_Factory implements Factory<SiteSelectionRelay> {
  @Override
  public SiteSelectionRelay get() {
    return newInstance();
  }

  public static SiteSelectionRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteSelectionRelay newInstance() {
    return new SiteSelectionRelay();
  }

  private static final class InstanceHolder {
    private static final SiteSelectionRelay_Factory INSTANCE = new SiteSelectionRelay_Factory();
  }
}
