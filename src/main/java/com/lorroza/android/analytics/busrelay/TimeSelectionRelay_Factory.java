/*
 * Supplies TimeSelectionRelay objects to Dagger; create() hands back one shared factory from a
 * lazily loaded holder class, but every get() makes a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class TimeSelectionRelay_Factory implements Factory<TimeSelectionRelay> {
  @Override
  public TimeSelectionRelay get() {
    return newInstance();
  }

  public static TimeSelectionRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeSelectionRelay newInstance() {
    return new TimeSelectionRelay();
  }

  private static final class InstanceHolder {
    private static final TimeSelectionRelay_Factory INSTANCE = new TimeSelectionRelay_Factory();
  }
}
