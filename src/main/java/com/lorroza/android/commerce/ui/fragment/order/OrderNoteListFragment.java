/*
 * Shows the notes of one order in a list, lets the user swipe a note left and confirm its
 * deletion, and reloads the notes after a delete, an error or a newly created note. Each resume
 * attaches the fragment to the presenter, builds a fresh adapter and swipe listener, then requests
 * the order. The presenter answers through renderOrderNotes, removeNote or showErrorMessage.
 * Swipes and note creations arrive as bus events handled by the @Subscribe methods. Every
 * presenter call uses the orderId read from the arguments in onCreate.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.common.note.adapter.NoteListAdapter;
import com.lorroza.android.commerce.common.note.viewmodel.NoteViewModel;
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteComposerPresenter;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteListPresenter;
import com.lorroza.android.commerce.ui.supplementary.SimpleSwipeOnTouchListener;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderNoteListView;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Hilt generates Hilt_OrderNoteListFragment as a subclass of BusFragment, which is where the bus
 * used in setupList comes from.
 */
@AndroidEntryPoint(BusFragment.class)
public class OrderNoteListFragment extends Hilt_OrderNoteListFragment implements OrderNoteListView {
    public static final String TAG = "OrderNoteListFragment";
    
    /**
     * Package-private rather than private because OrderNoteListFragment_MembersInjector assigns
     * these fields directly.
     */
    @Inject OrderNoteListPresenter orderNoteListPresenter;
    @Inject CommerceEventTracker tracker;

    ListView notes;
    View emptyList;

    private String orderId;
    /**
     * Replaced on every resume by setupList; the dialog callbacks and deleteNote read whichever
     * instances are current.
     */
    private NoteListAdapter adapter;
    private SimpleSwipeOnTouchListener onTouchListener;


    /**
     * Stores the order ID under the same key that onCreate reads back, so onCreate needs a
     * fragment built through this method.
     */
    public static OrderNoteListFragment create(String orderId) {
        OrderNoteListFragment fragment = new OrderNoteListFragment();
        FragmentKt.putArgument(fragment, "ORDER_ID", orderId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        orderId = getArguments().getString("ORDER_ID");
    }

    @Override
    public void onResume() {
        super.onResume();

        orderNoteListPresenter.attachView(this);
        orderNoteListPresenter.activate();

        // setupList runs before getOrder so the adapter already exists when the presenter calls
        // renderOrderNotes.
        setupList();
        orderNoteListPresenter.getOrder(orderId);
    }

    @Override
    public void onPause() {
        super.onPause();

        orderNoteListPresenter.detachView();
        orderNoteListPresenter.deactivate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_note_list, container, false);

        notes = view.findViewById(R.id.order_note_list);
        emptyList = view.findViewById(R.id.order_note_list_empty);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recorded once per view creation, not on each resume.
        tracker.recordView("orderNotes");
    }

    @Override
    public void renderOrderNotes(NotesViewModel data) {
        adapter.setData(data.getNotes());
    }

    @Override
    public void removeNote(int messageId) {
        // Reloads after the toast so the list reflects the presenter's data following the local
        // removal done in deleteNote.
        ToastUtils.show(getActivity(), messageId);
        orderNoteListPresenter.getOrder(orderId);
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        // A failed request also reloads, so the adapter is refilled from the presenter's data
        // instead of keeping its locally edited state.
        ToastUtils.show(getActivity(), errorMessageId);
        orderNoteListPresenter.getOrder(orderId);
    }

    private void setupList() {
        adapter = new NoteListAdapter(getActivity(), 0);
        notes.setAdapter(adapter);

        onTouchListener = new SimpleSwipeOnTouchListener(notes, R.id.slideView, bus);
        onTouchListener.setSwipeType(SimpleSwipeOnTouchListener.SwipeType.LEFT);
        notes.setOnTouchListener(onTouchListener);
        // ListView shows emptyList whenever the adapter has no items.
        notes.setEmptyView(emptyList);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_order_note_list, menu);
    }

    @Subscribe
    public void on(SimpleSwipeOnTouchListener.ItemSwipedEvent event) {
        // The event carries the position of the swiped row, which passes unchanged through the
        // dialog to deleteNote.
        showDeleteConfirmationDialog(event.position);
    }

    @Subscribe
    public void on(OrderNoteComposerPresenter.OrderNoteCreatedEvent event) {
        ToastUtils.show(getActivity(), R.string.order_note_creation_success);
        orderNoteListPresenter.getOrder(orderId);
    }

    /**
     * Non-cancelable, so the dialog closes only through one of its two buttons, and the swiped row
     * is either deleted or restored by undoDismiss.
     */
    private void showDeleteConfirmationDialog(final int position) {
        tracker.recordView("DeleteNote");
        new MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_note_title)
            .setMessage(R.string.delete_note_message)
            .setPositiveButton(R.string.delete_note_positive, (dialog, which) -> {
                tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "DeleteNote_okButton");
                deleteNote(position);
            })
            .setNegativeButton(R.string.delete_note_negative, (dialog, which) -> {
                tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "DeleteNote_cancelButton");
                onTouchListener.undoDismiss();
            })
            .setCancelable(false)
            .show();

    }

    private void deleteNote(int position) {
        // The note is fetched before the collapse animation so the callback acts on the swiped
        // row. For example, swiping the third row gives position 2; that note is removed from the
        // adapter and sent to the presenter with its ID and position 2.
        final NoteViewModel modal = adapter.getItem(position);
        onTouchListener.collapse(() -> {
            onTouchListener.unhide();
            adapter.remove(modal);
            orderNoteListPresenter.deleteNote(orderId, modal.getId(), position);
        });
    }

}
