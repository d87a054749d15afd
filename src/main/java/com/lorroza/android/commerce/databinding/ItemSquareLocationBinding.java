/*
 * Binds the item_square_location layout: a ConstraintLayout root holding a selection indicator
 * ImageView plus title and subtitle TextViews. Both inflate overloads end in bind. bind looks up
 * the indicator, the subtitle and the title in that order, and builds the binding only when all
 * three exist. The first missing one ends the search with a NullPointerException that names its
 * id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemSquareLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationSelectionIndicator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemSquareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationSelectionIndicator, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.locationSelectionIndicator = locationSelectionIndicator;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller is responsible for adding the
   * root to a hierarchy.
   */
  @NonNull
  public static ItemSquareLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the returned view is the layout root, not the parent. The optional
    // attach follows via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_square_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is indicator, subtitle, title. For example, if both TextViews are missing, the
    // break comes at the subtitle, and the reported id is R.id.subtitleTextView, not the title.
    missingId: {
      id = R.id.locationSelectionIndicator;
      ImageView locationSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionIndicator == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemSquareLocationBinding((ConstraintLayout) rootView, locationSelectionIndicator,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
