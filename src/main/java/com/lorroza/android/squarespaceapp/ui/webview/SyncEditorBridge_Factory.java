/*
 * Builds a SyncEditorBridge from a CurrentLocaleProvider. get() resolves that dependency from its
 * provider and passes it to the constructor through newInstance.
 */
package com.lorroza.android.squarespaceapp.ui.webview;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncEditorBridge_Factory implements Factory<SyncEditorBridge> {
  /**
   * This field is the injection provider of a CurrentLocaleProvider, not the locale provider
   * itself. get() resolves it on every call.
   */
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public SyncEditorBridge_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public SyncEditorBridge get() {
    return newInstance(currentLocaleProvider.get());
  }

  public static SyncEditorBridge_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new SyncEditorBridge_Factory(currentLocaleProvider);
  }

  public static SyncEditorBridge newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new SyncEditorBridge(currentLocaleProvider);
  }
}
