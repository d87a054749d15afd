/*
 * View contract that renders customer notes from a view model and removes one note by its
 * position.
 */
package com.lorroza.android.commerce.ui.view.presenter.crm;

import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface CustomerNoteListView extends MvpView {

    void renderCustomerNotes(NotesViewModel notesViewModel);

    void removeNote(int position);
}
