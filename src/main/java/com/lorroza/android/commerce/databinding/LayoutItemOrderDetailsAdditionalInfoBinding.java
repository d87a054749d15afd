/*
 * Binds layout_item_order_details_additional_info, a ConstraintLayout root with a title TextView
 * and a Flow helper. The root is also published as additionalInfoItemsContainer, so both names
 * refer to one view. inflate inflates the layout detached, attaches it on request and hands it to
 * bind. bind resolves the Flow, then the title, and throws naming whichever is missing first.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderDetailsAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot; bind assigns it from the cast root
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout additionalInfoItemsContainer;

  @NonNull
  public final Flow additionalInfoItemsFlow;

  @NonNull
  public final TextView titleTextView;

  private LayoutItemOrderDetailsAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalInfoItemsContainer,
      @NonNull Flow additionalInfoItemsFlow, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalInfoItemsContainer = additionalInfoItemsContainer;
    this.additionalInfoItemsFlow = additionalInfoItemsFlow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so attaching stays a separate step; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_order_details_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderDetailsAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No id is set before this cast, so a wrong root type surfaces as ClassCastException, not as
      // a missing-view message.
      ConstraintLayout additionalInfoItemsContainer = (ConstraintLayout) rootView;

      // The Flow is a ConstraintLayout helper but is found like any child view. If it is absent,
      // id stays at R.id.additionalInfoItemsFlow and the title is never checked.
      id = R.id.additionalInfoItemsFlow;
      Flow additionalInfoItemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoItemsFlow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutItemOrderDetailsAdditionalInfoBinding((ConstraintLayout) rootView,
          additionalInfoItemsContainer, additionalInfoItemsFlow, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
