/*
 * Loads a customer's notes for display and deletes single notes. getCustomer() fetches the
 * customer, maps its notes to a NotesViewModel and renders the result on the UI scheduler.
 * deleteNote() first checks connectivity, then calls the note repository, and on completion tells
 * the view to remove the note with a success message. Every view call is guarded by
 * isViewAttached(), so results that arrive after the view is gone are dropped. Subscriptions go
 * through the inherited addSubscription().
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerNoteRepository;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.note.conversion.NoteMapper;
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerNoteListView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class CustomerNoteListPresenter extends BasePresenter<CustomerNoteListView> implements MvpPresenter<CustomerNoteListView> {

  private static final Logger LOG = new Logger(CustomerNoteListPresenter.class);
  private final Scheduler subscribeOnScheduler;
  private final Scheduler observeOnScheduler;
  private final NetworkConnector networkConnector;
  private final CustomerRepository customerRepository;
  private final CustomerNoteRepository customerNoteRepository;
  private final NoteMapper noteMapper;

  @Inject
  public CustomerNoteListPresenter(ApplicationPermissionErrorBridge permissionBridge,
                                   @IoThreaded Scheduler subscribeOnScheduler,
                                   @UiThreaded Scheduler observeOnScheduler,
                                   CustomerRepository customerRepository,
                                   NetworkConnector networkConnector,
                                   CustomerNoteRepository customerNoteRepository,
                                   NoteMapper noteMapper) {
    super(permissionBridge);
    this.subscribeOnScheduler = subscribeOnScheduler;
    this.observeOnScheduler = observeOnScheduler;
    this.networkConnector = networkConnector;
    this.customerRepository = customerRepository;
    this.customerNoteRepository = customerNoteRepository;
    this.noteMapper = noteMapper;
  }

  /**
   * subscribeOn applies to the whole upstream chain wherever it is placed. The note mapping
   * therefore runs on the thread where the fetch emits, which is the IO scheduler unless the fetch
   * switches threads itself. Only onCustomerFetched is moved to the UI scheduler.
   */
  public void getCustomer(String customerId) {
    addSubscription(customerRepository.fetchCustomer(customerId)
        .map(customer -> noteMapper.toNotesViewModel(customer.getCustomerNotes()))
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)
        .subscribe(this::onCustomerFetched, this::onCustomerFetchingFailed));
  }

  private void onCustomerFetched(final NotesViewModel notesViewModel) {
    if (isViewAttached()) {
      getView().renderCustomerNotes(notesViewModel);
    }
  }

  /**
   * Every fetch failure, auth and permission errors included, is logged and shown as the generic
   * server-error message. Nothing is sent to the permission bridge from this path.
   */
  private void onCustomerFetchingFailed(Throwable throwable) {
    LOG.error("Customer fetching failed", throwable);
    if (isViewAttached()) {
      getView().showErrorMessage(R.string.sqsp_server_error_message);
    }
  }

  public void deleteNote(String customerId, String noteId) {
    if (networkConnector.isConnected()) {
      addSubscription(customerNoteRepository.deleteNote(customerId, noteId)
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(this::onNoteDeleted, this::onNoteDeleteError));
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.no_network_connection);
    }
  }

  /**
   * Checks for the auth exception first, then for ApiPermissionException, and sends the matching
   * permission error for each. Only other failures reach the view, as the deleting-failed message.
   * Every failure is logged before this split.
   */
  private void onNoteDeleteError(Throwable throwable) {
    LOG.error("Note deleting failed", throwable);

    if(throwable instanceof SquarespaceAuthException) {
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (throwable instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.order_note_deleting_failed);
    }
  }

  /**
   * Hands the view only the success message resource. The deleted noteId is not passed along.
   */
  private void onNoteDeleted() {
    if (isViewAttached()) {
      getView().removeNote(R.string.order_note_delete_success);
    }
  }
}
