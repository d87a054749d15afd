/*
 * Wraps an inflated item_recycle_bin_summary view and exposes its root ConstraintLayout, which
 * doubles as recycleBinRow, together with a deleteIcon image, a recycleBinRowTitle text and two
 * Guideline children. inflate either returns a detached view or adds it to a given parent, then
 * hands it to bind. bind resolves the children in the order deleteIcon, endEdgeGuideline,
 * recycleBinRowTitle, startEdgeGuideline and stops at the first absent one, throwing with its
 * resource name.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the item_recycle_bin_summary.xml layout file.
 */
public final class ItemRecycleBinSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Guidelines are required like any other child here, so a layout that drops either one fails in
   * bind even though a Guideline is not drawn.
   */
  @NonNull
  public final Guideline endEdgeGuideline;

  @NonNull
  public final ConstraintLayout recycleBinRow;

  @NonNull
  public final TextView recycleBinRowTitle;

  @NonNull
  public final Guideline startEdgeGuideline;

  private ItemRecycleBinSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull Guideline endEdgeGuideline,
      @NonNull ConstraintLayout recycleBinRow, @NonNull TextView recycleBinRowTitle,
      @NonNull Guideline startEdgeGuideline) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.endEdgeGuideline = endEdgeGuideline;
    this.recycleBinRow = recycleBinRow;
    this.recycleBinRowTitle = recycleBinRowTitle;
    this.startEdgeGuideline = startEdgeGuideline;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBinSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBinSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; it is added to afterwards and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_bin_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBinSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.endEdgeGuideline;
      Guideline endEdgeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endEdgeGuideline == null) {
        break missingId;
      }

      // recycleBinRow is the root view cast, not a lookup, so it can never be reported missing.
      // Its place between the lookups does not change which id gets reported.
      ConstraintLayout recycleBinRow = (ConstraintLayout) rootView;

      id = R.id.recycleBinRowTitle;
      TextView recycleBinRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinRowTitle == null) {
        break missingId;
      }

      id = R.id.startEdgeGuideline;
      Guideline startEdgeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startEdgeGuideline == null) {
        break missingId;
      }

      return new ItemRecycleBinSummaryBinding((ConstraintLayout) rootView, deleteIcon,
          endEdgeGuideline, recycleBinRow, recycleBinRowTitle, startEdgeGuideline);
    }
    // id still holds the last value assigned before the break. For a view that has deleteIcon but
    // no endEdgeGuideline, the message names endEdgeGuideline even if startEdgeGuideline is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
