/*
 * Fills the two injectable fields of an MvvmActivity, the permission error bridge and the
 * scheduler provider, from Dagger providers. injectMembers pulls one value from each provider per
 * call, in a fixed order, and hands each value to its static setter. The static setters can also
 * be called on their own to set one field without any provider.
 */
package com.lorroza.android.commerce.common.ui.mvvm;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmActivity_MembersInjector implements MembersInjector<MvvmActivity> {
  private final Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MvvmActivity_MembersInjector(
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.permissionErrorBridgeProvider = permissionErrorBridgeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Same as the constructor: it only stores the providers and calls neither, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<MvvmActivity> create(
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MvvmActivity_MembersInjector(permissionErrorBridgeProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(MvvmActivity instance) {
    // The bridge is set before the scheduler provider, and calling this again on the same activity
    // resolves both providers again and overwrites both fields.
    injectPermissionErrorBridge(instance, permissionErrorBridgeProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.mvvm.MvvmActivity.permissionErrorBridge")
  public static void injectPermissionErrorBridge(MvvmActivity instance,
      ApplicationPermissionErrorBridge permissionErrorBridge) {
    instance.permissionErrorBridge = permissionErrorBridge;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.mvvm.MvvmActivity.schedulerProvider")
  public static void injectSchedulerProvider(MvvmActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
