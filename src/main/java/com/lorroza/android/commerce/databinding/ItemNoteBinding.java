/*
 * Inflates or binds a note row whose FrameLayout root holds an author-and-date text, the note
 * content text and a ConstraintLayout named slideView. bind looks the three children up in a fixed
 * order and stops at the first one that is absent, so the holder is built only when all three
 * exist.
 */
package com.lorroza.android.commerce.databinding;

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

import com.lorroza.android.commerce.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noteAuthorAndDate;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final ConstraintLayout slideView;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params;
    // attachment, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both noteAuthorAndDate and noteContent are missing
      // the error names noteAuthorAndDate, the first one checked.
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

      id = R.id.slideView;
      ConstraintLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the type getRoot returns; a layout with another
      // root type throws ClassCastException here.
      return new ItemNoteBinding((FrameLayout) rootView, noteAuthorAndDate, noteContent,
          slideView);
    }
    // id keeps the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
