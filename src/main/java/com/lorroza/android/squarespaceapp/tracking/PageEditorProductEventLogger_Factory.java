/*
 * Supplies PageEditorProductEventLogger objects to Dagger: its only state is the UiTracker
 * provider, which get reads at each call before handing off to newInstance.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageEditorProductEventLogger_Factory implements Factory<PageEditorProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public PageEditorProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public PageEditorProductEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  public static PageEditorProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new PageEditorProductEventLogger_Factory(uiTrackerProvider);
  }

  /**
   * Used both by get and by any direct caller, so it is the one place in this factory that calls
   * the logger's constructor.
   */
  public static PageEditorProductEventLogger newInstance(UiTracker uiTracker) {
    return new PageEditorProductEventLogger(uiTracker);
  }
}
