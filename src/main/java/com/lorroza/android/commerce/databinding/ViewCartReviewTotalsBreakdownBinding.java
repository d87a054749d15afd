/*
 * Binds three text views from a layout that inflate adds directly into a caller's parent, so that
 * parent serves as the binding root. Both routes end in bind, which finds each text view by ID and
 * throws, naming the first one that is absent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewCartReviewTotalsBreakdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  private ViewCartReviewTotalsBreakdownBinding(@NonNull View rootView,
      @NonNull TextView actionText, @NonNull TextView mainText, @NonNull TextView subText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartReviewTotalsBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflater attaches the layout's views to it. bind therefore
    // searches the parent rather than a separate inflated root.
    inflater.inflate(R.layout.view_cart_review_totals_breakdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartReviewTotalsBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionText, mainText, subText. id always holds the one being
    // sought, so the thrown message names the first view that is missing, and later ones are not
    // checked.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new ViewCartReviewTotalsBreakdownBinding(rootView, actionText, mainText, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
