/*
 * Binds the discount list row: a ConstraintLayout root with caption, divider, invalid-label, two
 * subtitle and title views. inflate builds the layout and hands the root to bind. bind checks the
 * six children in field order and constructs the holder only when all are present, otherwise
 * throwing a NullPointerException with the first missing id's name.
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
import com.lorroza.android.commerce.common.ui.view.DividerView;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextView invalidLabel;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView subtitleTwo;

  @NonNull
  public final TextView title;

  private ItemDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull DividerView divider, @NonNull TextView invalidLabel, @NonNull TextView subtitleOne,
      @NonNull TextView subtitleTwo, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.divider = divider;
    this.invalidLabel = invalidLabel;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false applies its layout params and still returns
    // the layout root for bind.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id holding that lookup's id. Later lookups are skipped, so
    // only the first gap is reported.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider must be a DividerView from the app's common views. A different view type with
      // this id fails here with ClassCastException.
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invalidLabel;
      TextView invalidLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidLabel == null) {
        break missingId;
      }

      id = R.id.subtitleOne;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitleTwo;
      TextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all six children are confirmed.
      return new ItemDiscountBinding((ConstraintLayout) rootView, caption, divider, invalidLabel,
          subtitleOne, subtitleTwo, title);
    }
    // If, say, both subtitleTwo and title are missing, id holds subtitleTwo, since that lookup
    // breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
