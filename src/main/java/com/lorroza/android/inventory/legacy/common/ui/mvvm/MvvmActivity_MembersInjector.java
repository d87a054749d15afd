/*
 * Fills three fields of MvvmActivity from providers captured at construction: a
 * ViewModelProvider.Factory, an ApplicationPermissionErrorBridge and a SchedulerProvider.
 * injectMembers reads each provider once and passes the value to a static setter for that field.
 * The static setters can also be called on their own, for example to give an activity test doubles
 * without going through a provider.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm;

import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmActivity_MembersInjector implements MembersInjector<MvvmActivity> {
  /**
   * Held rather than resolved, so each dependency is looked up only when injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MvvmActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.permissionErrorBridgeProvider = permissionErrorBridgeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<MvvmActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<ApplicationPermissionErrorBridge> permissionErrorBridgeProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MvvmActivity_MembersInjector(
        viewModelProviderFactoryProvider, permissionErrorBridgeProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(MvvmActivity instance) {
    // Fields are set in this fixed order; if a later provider's get() throws, the earlier fields
    // are already assigned and the activity is left partly injected.
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectPermissionErrorBridge(instance, permissionErrorBridgeProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectViewModelProviderFactory(
      MvvmActivity instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectPermissionErrorBridge(
      MvvmActivity instance, ApplicationPermissionErrorBridge permissionErrorBridge) {
    instance.permissionErrorBridge = permissionErrorBridge;
  }

  /**
   * The parameter shares its name with this class's schedulerProvider field, but it is the
   * scheduler object itself, not a Provider.
   */
  public static void injectSchedulerProvider(
      MvvmActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
