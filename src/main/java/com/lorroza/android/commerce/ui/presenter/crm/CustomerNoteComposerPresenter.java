/*
 * Saves a new customer note and reports the outcome mainly through an event bus rather than the
 * view. createNote() checks connectivity first, then runs the repository call on the IO scheduler
 * and delivers its result on the UI scheduler. Success posts a CustomerNoteCreatedEvent carrying
 * the saved note. Failures are split between bus events and the permission bridge by exception
 * type. The subscription is registered through the inherited addSubscription().
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerNoteRepository;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.crm.CustomerNote;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerNoteComposerView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class CustomerNoteComposerPresenter extends BasePresenter<CustomerNoteComposerView> implements MvpPresenter<CustomerNoteComposerView> {

  /**
   * Otto bus that carries both result events out of the presenter.
   */
  private final Bus bus;
  private final Scheduler subscribeOnScheduler;
  private final Scheduler observeOnScheduler;
  private final NetworkConnector networkConnector;
  private final CustomerNoteRepository customerNoteRepository;

  @Inject
  public CustomerNoteComposerPresenter(Bus bus,
                                       ApplicationPermissionErrorBridge permissionBridge,
                                       @IoThreaded Scheduler subscribeOnScheduler,
                                       @UiThreaded Scheduler observeOnScheduler,
                                       NetworkConnector networkConnector,
                                       CustomerNoteRepository customerNoteRepository) {
    super(permissionBridge);
    this.subscribeOnScheduler = subscribeOnScheduler;
    this.observeOnScheduler = observeOnScheduler;
    this.networkConnector = networkConnector;
    this.customerNoteRepository = customerNoteRepository;
    this.bus = bus;
  }

  /**
   * With no connection nothing is sent, and an attached view shows the no-network message. With no
   * connection and no view attached, the call ends without any effect.
   */
  public void createNote(String customerId, String text) {
    if (networkConnector.isConnected()) {
      addSubscription(customerNoteRepository.addNote(customerId, text)
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(this::onCustomerOrderCreated, this::onCustomerOrderCreateError));
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.no_network_connection);
    }
  }

  private void onCustomerOrderCreated(CustomerNote customerNote) {
    bus.post(new CustomerNoteCreatedEvent(customerNote));
  }

  /**
   * An auth exception from the API layer posts an error event with no message id and also reports
   * an auth permission error. An ApiPermissionException is only reported to the permission bridge.
   * Any other failure posts an event carrying the generic saving-failed message.
   */
  private void onCustomerOrderCreateError(Throwable throwable) {
    if(throwable instanceof SquarespaceAuthException) {
      bus.post(new CustomerNoteCreateErrorEvent());
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (throwable instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else {
      bus.post(new CustomerNoteCreateErrorEvent(R.string.order_note_saving_failed));
    }
  }

  /**
   * errorMessageId stays at the int default of 0 when the no-argument constructor is used, as the
   * auth failure path does. A value of 0 thus means no message resource was given.
   */
  public static final class CustomerNoteCreateErrorEvent {
    public int errorMessageId;

    public CustomerNoteCreateErrorEvent() {
    }

    public CustomerNoteCreateErrorEvent(int errorMessageId) {
      this.errorMessageId = errorMessageId;
    }
  }

  public static final class CustomerNoteCreatedEvent {
    public final CustomerNote customerNote;

    public CustomerNoteCreatedEvent(CustomerNote customerNote) {
      this.customerNote = customerNote;
    }
  }
}
