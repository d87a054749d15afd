/*
 * Inflates or binds an order details info row: a ConstraintLayout root with three text views,
 * title, subtitle and subtitleRight. bind looks up subtitle, subtitleRight and title in that order
 * and returns the holder only when all three exist; otherwise it throws, naming the first one
 * missing.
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

public final class ItemOrderDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleRight;

  @NonNull
  public final TextView title;

  /**
   * All three view parameters are TextViews, so the argument order in bind must match this order;
   * a swap would compile and bind the wrong views.
   */
  private ItemOrderDetailsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView subtitleRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.subtitleRight = subtitleRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; a true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.item_order_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A layout missing only title passes both subtitle checks and reports title; one missing
      // subtitle and title reports subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleRight;
      TextView subtitleRight = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ItemOrderDetailsInfoBinding((ConstraintLayout) rootView, subtitle, subtitleRight,
          title);
    }
    // getResourceName gives the full resource name, in the package:type/entry form, for the ID
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
