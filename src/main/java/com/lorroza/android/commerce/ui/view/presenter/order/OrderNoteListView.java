/*
 * Callbacks for an order's note list: render the whole notes model, or remove a single note by
 * list position.
 */
package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface OrderNoteListView extends MvpView {

    void removeNote(int position);

    void renderOrderNotes(NotesViewModel ordersListViewModel);
}
