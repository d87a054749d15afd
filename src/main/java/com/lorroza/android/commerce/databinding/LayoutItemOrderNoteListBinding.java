/*
 * Gives typed access to the order note-list layout: a note-count text, a seller-notes text, and
 * the root itself exposed as sellerNotesContainer. The inflate overloads build the tree from
 * R.layout.layout_item_order_note_list and pass the root to bind. bind finds the two text views by
 * id, or throws naming the first one missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderNoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noteCountTextView;

  /**
   * The same object as rootView, not a child: bind takes it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout sellerNotesContainer;

  @NonNull
  public final TextView sellerNotesTextView;

  private LayoutItemOrderNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noteCountTextView, @NonNull ConstraintLayout sellerNotesContainer,
      @NonNull TextView sellerNotesTextView) {
    this.rootView = rootView;
    this.noteCountTextView = noteCountTextView;
    this.sellerNotesContainer = sellerNotesContainer;
    this.sellerNotesTextView = sellerNotesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_item_order_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderNoteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id names the lookup in progress, so a break reports the missing view; if only
    // sellerNotesTextView is absent, the error names that id.
    missingId: {
      id = R.id.noteCountTextView;
      TextView noteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteCountTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because ViewBindings.findChildViewById searches
      // only below the root and would not find the root's own id.
      ConstraintLayout sellerNotesContainer = (ConstraintLayout) rootView;

      id = R.id.sellerNotesTextView;
      TextView sellerNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerNotesTextView == null) {
        break missingId;
      }

      return new LayoutItemOrderNoteListBinding((ConstraintLayout) rootView, noteCountTextView,
          sellerNotesContainer, sellerNotesTextView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
