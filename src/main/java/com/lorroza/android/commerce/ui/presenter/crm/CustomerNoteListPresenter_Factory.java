/*
 * Dagger factory for CustomerNoteListPresenter that holds seven providers, one per constructor
 * parameter. The constructor and create() only store them. get() reads each provider once per
 * call, in constructor order, and passes the results to newInstance(), which alone calls the
 * presenter constructor. The two Scheduler providers share a type and are told apart only by
 * position: the second argument feeds the subscribe-on scheduler and the third the observe-on
 * scheduler.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerNoteRepository;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.note.conversion.NoteMapper;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerNoteListPresenter_Factory implements Factory<CustomerNoteListPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * Sits between the schedulers and networkConnectorProvider in every argument list, to match the
   * order of the presenter constructor.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<CustomerNoteRepository> customerNoteRepositoryProvider;

  private final Provider<NoteMapper> noteMapperProvider;

  public CustomerNoteListPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CustomerNoteRepository> customerNoteRepositoryProvider,
      Provider<NoteMapper> noteMapperProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.customerNoteRepositoryProvider = customerNoteRepositoryProvider;
    this.noteMapperProvider = noteMapperProvider;
  }

  @Override
  public CustomerNoteListPresenter get() {
    return newInstance(
        permissionBridgeProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        customerRepositoryProvider.get(),
        networkConnectorProvider.get(),
        customerNoteRepositoryProvider.get(),
        noteMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor that reads no provider.
   */
  public static CustomerNoteListPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CustomerNoteRepository> customerNoteRepositoryProvider,
      Provider<NoteMapper> noteMapperProvider) {
    return new CustomerNoteListPresenter_Factory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, customerRepositoryProvider, networkConnectorProvider, customerNoteRepositoryProvider, noteMapperProvider);
  }

  /**
   * Builds a presenter straight from concrete dependencies, skipping the providers.
   */
  public static CustomerNoteListPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      CustomerRepository customerRepository,
      NetworkConnector networkConnector,
      CustomerNoteRepository customerNoteRepository,
      NoteMapper noteMapper) {
    return new CustomerNoteListPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, customerRepository, networkConnector, customerNoteRepository, noteMapper);
  }
}
