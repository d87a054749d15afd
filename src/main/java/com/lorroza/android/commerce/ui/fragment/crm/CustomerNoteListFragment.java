/*
 * Lists the notes of one customer, taken from the CUSTOMER_ID argument, and lets the user delete a
 * note by swiping its row left and confirming in a dialog. On each resume it attaches to
 * CustomerNoteListPresenter, builds a fresh adapter and swipe listener, and requests the
 * customer's notes, which come back through renderCustomerNotes. Bus events drive the rest: a
 * swipe event opens the confirmation, and a note-created event from the composer presenter shows a
 * toast and reloads. After a removal message or an error the list is requested again, so the rows
 * shown are rebuilt from the presenter's data.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerObjectType;
import com.lorroza.android.commerce.business.crm.CustomerProductPage;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.common.note.adapter.NoteListAdapter;
import com.lorroza.android.commerce.common.note.viewmodel.NoteViewModel;
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.databinding.FragmentCustomerNoteListBinding;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteComposerPresenter;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteListPresenter;
import com.lorroza.android.commerce.ui.supplementary.SimpleSwipeOnTouchListener;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerNoteListView;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(BusFragment.class)
public class CustomerNoteListFragment extends Hilt_CustomerNoteListFragment
    implements CustomerNoteListView {

  public static final String TAG = "OrderNoteListFragment";
  @Inject CustomerNoteListPresenter customerNoteListPresenter;
  @Inject CommerceEventTracker tracker;
  @Inject EventTracker eventTracker;

  private FragmentCustomerNoteListBinding binding;
  private String customerId;
  private NoteListAdapter adapter;
  private SimpleSwipeOnTouchListener onTouchListener;

  public static CustomerNoteListFragment create(String customerId) {
    CustomerNoteListFragment fragment = new CustomerNoteListFragment();
    FragmentKt.putArgument(fragment, "CUSTOMER_ID", customerId);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    customerId = getArguments().getString("CUSTOMER_ID");
    // Two trackers are used: this one records a screen name once per creation, while eventTracker
    // logs the structured view in onViewCreated.
    tracker.recordView("crmDetailNotes");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentCustomerNoteListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    eventTracker.view(ProductArea.CUSTOMERS, CustomerProductPage.CUSTOMER_NOTES, CustomerObjectType.SCREEN);
  }

  @Override public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.fragment_customer_note_list, menu);
  }

  @Subscribe
  public void on(SimpleSwipeOnTouchListener.ItemSwipedEvent event) {
    // The swiped position is captured in the dialog callbacks and later used as the adapter index
    // in deleteNote.
    showDeleteConfirmationDialog(event.position);
  }

  @Subscribe
  public void on(CustomerNoteComposerPresenter.CustomerNoteCreatedEvent event) {
    ToastUtils.show(getActivity(), R.string.order_note_creation_success);
    // Reloads the notes so that the note just created appears in the list.
    customerNoteListPresenter.getCustomer(customerId);
  }

  @Override public void onResume() {
    super.onResume();
    customerNoteListPresenter.attachView(this);
    customerNoteListPresenter.activate();
    // setupList runs before the request, so the adapter already exists when renderCustomerNotes is
    // called with the result.
    setupList();
    customerNoteListPresenter.getCustomer(customerId);
  }

  @Override public void onPause() {
    super.onPause();
    customerNoteListPresenter.detachView();
    customerNoteListPresenter.deactivate();
  }

  /**
   * The dialog cannot be cancelled, so the user must pick one of the buttons: the positive one
   * deletes the note, and the negative one calls undoDismiss to restore the swiped row.
   */
  private void showDeleteConfirmationDialog(final int position) {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_note_title)
            .setMessage(R.string.delete_note_message)
            .setPositiveButton(R.string.delete_note_positive,
                    (dialogInterface, i) -> deleteNote(position))
            .setNegativeButton(R.string.delete_note_negative,
                    (dialog, id) -> onTouchListener.undoDismiss())
            .setCancelable(false);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void deleteNote(final int position) {
    // When getItem returns null, nothing is collapsed or deleted.
    NoteViewModel note = adapter.getItem(position);

    if (note != null) {
      // The adapter removal and the delete request run only inside the callback given to collapse,
      // after the row has collapsed; unhide is called before the row is removed.
      onTouchListener.collapse(() -> {
        onTouchListener.unhide();
        adapter.remove(note);
        customerNoteListPresenter.deleteNote(customerId, note.getId());
      });
    }
  }

  @Override
  public void renderCustomerNotes(final NotesViewModel notesViewModel) {
    // The adapter is created in setupList on resume, so a result that arrives while it is still
    // null is dropped.
    if (adapter != null) {
      adapter.setData(notesViewModel.getNotes());
    }
  }

  @Override
  public void removeNote(final int messageId) {
    ToastUtils.show(getActivity(), messageId);
    customerNoteListPresenter.getCustomer(customerId);
  }

  @Override
  public void showErrorMessage(@StringRes final int errorMessageId) {
    ToastUtils.show(getActivity(), errorMessageId);
    // Reloads after the error so the list is rebuilt from fresh data instead of staying with a row
    // that was already removed locally.
    customerNoteListPresenter.getCustomer(customerId);
  }

  private void setupList() {
    ListView customerNoteList = binding.customerNoteList;
    // A new adapter replaces the previous one on every resume, and the adapter field is assigned
    // inside the same call.
    customerNoteList.setAdapter(adapter = new NoteListAdapter(getActivity(), 0));

    // The listener is given the bus and posts ItemSwipedEvent on it, which on(ItemSwipedEvent)
    // receives; R.id.slideView is the view id the listener works with in each row.
    onTouchListener = new SimpleSwipeOnTouchListener(customerNoteList, R.id.slideView, bus);
    onTouchListener.setSwipeType(SimpleSwipeOnTouchListener.SwipeType.LEFT);

    customerNoteList.setOnTouchListener(onTouchListener);

    // The empty view is shown whenever the adapter has no items, for example before the first load
    // or after the last note is deleted.
    customerNoteList.setEmptyView(binding.customerNoteListEmpty);
  }
}
