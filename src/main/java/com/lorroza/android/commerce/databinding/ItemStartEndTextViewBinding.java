/*
 * Binds the item_start_end_text_view layout: a ConstraintLayout root containing a content TextView
 * and a label TextView. inflate builds the tree and calls bind. bind finds the content view before
 * the label and creates the binding only when both are present. A missing view produces a
 * NullPointerException naming the first id not found.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemStartEndTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView labelTextView;

  private ItemStartEndTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartEndTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartEndTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent with attach false applies the parent's layout params but
    // returns the layout root, which bind expects. addView attaches only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_start_end_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartEndTextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Because content is searched first, a layout missing both views reports R.id.contentTextView,
    // and the label lookup is skipped.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemStartEndTextViewBinding((ConstraintLayout) rootView, contentTextView,
          labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
