/*
 * Binds item_discount_legacy, a ConstraintLayout row with a title, two subtitles, a caption, an
 * invalid label and a DividerView. bind resolves six ids in a fixed order and returns a binding
 * only when all are present. The first missing id ends the search and its name becomes the
 * exception message. inflate either returns a detached row or also adds it to a parent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;

public final class ItemDiscountLegacyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView caption;

  public final DividerView divider;

  public final TextView invalidLabel;

  public final TextView subtitleOne;

  public final TextView subtitleTwo;

  public final TextView title;

  private ItemDiscountLegacyBinding(ConstraintLayout rootView, TextView caption,
      DividerView divider, TextView invalidLabel,
      TextView subtitleOne, TextView subtitleTwo, TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.divider = divider;
    this.invalidLabel = invalidLabel;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscountLegacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscountLegacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached even when a parent is given; the parent only shapes its layout
    // params, and the add is done below.
    View root = inflater.inflate(R.layout.item_discount_legacy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscountLegacyBinding bind(View rootView) {
    int id;
    // Each break leaves this labelled block with id naming the lookup that failed, so only the
    // error path runs.
    missingId: {
      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.divider;
      // The cast expects the view with this id to be a DividerView; any other type throws
      // ClassCastException.
      DividerView divider = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invalidLabel;
      TextView invalidLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invalidLabel == null) {
        break missingId;
      }

      id = R.id.subtitleOne;
      TextView subtitleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitleTwo;
      TextView subtitleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        // Checks stop at the first gap: with title missing, all five earlier views were found and
        // only title is reported.
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
      return new ItemDiscountLegacyBinding((ConstraintLayout) rootView, caption, divider,
          invalidLabel, subtitleOne, subtitleTwo, title);
    }
    // Example: if caption is present but divider is missing, id is R.id.divider. The error names
    // divider, and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
