/*
 * Binds layout_item_order_details_additional_info_item, a ConstraintLayout row of three TextViews:
 * label, colon and content. inflate inflates the layout detached, attaches it on request, and
 * passes it to bind. bind looks up the three children and builds the binding only when all are
 * found; otherwise it throws with the name of the first missing id.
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

public final class LayoutItemOrderDetailsAdditionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoColon;

  @NonNull
  public final TextView additionalInfoContent;

  @NonNull
  public final TextView additionalInfoLabel;

  private LayoutItemOrderDetailsAdditionalInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoColon, @NonNull TextView additionalInfoContent,
      @NonNull TextView additionalInfoLabel) {
    this.rootView = rootView;
    this.additionalInfoColon = additionalInfoColon;
    this.additionalInfoContent = additionalInfoContent;
    this.additionalInfoLabel = additionalInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; the addView below does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_order_details_additional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order (colon, content, label) decides which id is reported. If content and
      // label are both missing, the error names additionalInfoContent.
      id = R.id.additionalInfoColon;
      TextView additionalInfoColon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoColon == null) {
        break missingId;
      }

      id = R.id.additionalInfoContent;
      TextView additionalInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContent == null) {
        break missingId;
      }

      id = R.id.additionalInfoLabel;
      TextView additionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLabel == null) {
        break missingId;
      }

      // Runs only if all three lookups returned views; the root cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new LayoutItemOrderDetailsAdditionalInfoItemBinding((ConstraintLayout) rootView,
          additionalInfoColon, additionalInfoContent, additionalInfoLabel);
    }
    // id still holds the last id assigned inside the block, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
