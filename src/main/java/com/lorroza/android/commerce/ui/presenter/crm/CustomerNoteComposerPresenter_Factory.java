/*
 * Dagger factory for CustomerNoteComposerPresenter that stores six providers and resolves them
 * only when get() runs. Both Scheduler providers have the same type, so only their position tells
 * them apart. The third constructor argument becomes the subscribe-on scheduler and the fourth the
 * observe-on scheduler, matching the qualified parameters of the presenter's injected constructor.
 * Swapping them here or in get() would still compile, yet the repository call would subscribe and
 * observe on the wrong schedulers.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerNoteRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerNoteComposerPresenter_Factory implements Factory<CustomerNoteComposerPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<CustomerNoteRepository> customerNoteRepositoryProvider;

  public CustomerNoteComposerPresenter_Factory(
      Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CustomerNoteRepository> customerNoteRepositoryProvider) {
    this.busProvider = busProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.customerNoteRepositoryProvider = customerNoteRepositoryProvider;
  }

  @Override
  public CustomerNoteComposerPresenter get() {
    return newInstance(
        busProvider.get(),
        permissionBridgeProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        networkConnectorProvider.get(),
        customerNoteRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor in which no provider is read.
   */
  public static CustomerNoteComposerPresenter_Factory create(
      Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CustomerNoteRepository> customerNoteRepositoryProvider) {
    return new CustomerNoteComposerPresenter_Factory(busProvider, permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, networkConnectorProvider, customerNoteRepositoryProvider);
  }

  /**
   * Builds a presenter from concrete dependencies without going through providers.
   */
  public static CustomerNoteComposerPresenter newInstance(
      Bus bus,
      ApplicationPermissionErrorBridge permissionBridge,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      NetworkConnector networkConnector,
      CustomerNoteRepository customerNoteRepository) {
    return new CustomerNoteComposerPresenter(bus, permissionBridge, subscribeOnScheduler, observeOnScheduler, networkConnector, customerNoteRepository);
  }
}
