/*
 * Binds a note list item: a FrameLayout root with a ConstraintLayout named slideView and two
 * TextViews for the author-and-date line and the note content. inflate parses R.layout.item_note
 * and passes the result to bind. bind resolves the three children by ID in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noteAuthorAndDate;

  @NonNull
  public final TextView noteContent;

  /**
   * Resolved last in bind, after both text views. It is a separate view from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout slideView;

  private ItemNoteBinding(@NonNull FrameLayout rootView, @NonNull TextView noteAuthorAndDate,
      @NonNull TextView noteContent, @NonNull ConstraintLayout slideView) {
    this.rootView = rootView;
    this.noteAuthorAndDate = noteAuthorAndDate;
    this.noteContent = noteContent;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.noteAuthorAndDate;
      TextView noteAuthorAndDate = ViewBindings.findChildViewById(rootView, id);
      if (noteAuthorAndDate == null) {
        break missingId;
      }

      id = R.id.noteContent;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      // Checked last: if slideView and a text view are both missing, the text view's ID is the one
      // reported.
      id = R.id.slideView;
      ConstraintLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException here.
      return new ItemNoteBinding((FrameLayout) rootView, noteAuthorAndDate, noteContent, slideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
