/*
 * Wraps the inflated receipt layout, rooted in a ConstraintLayout, and exposes ten of its views as
 * typed fields: amounts, delay reasons, a title, an email input and several tappable texts.
 * inflate produces the tree and passes its root to bind. bind resolves the ids in a fixed order
 * and calls the private constructor only when all of them are found, so every field of an instance
 * is non-null. Otherwise it throws, naming the first id it could not find.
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
import com.lorroza.android.commerce.common.ui.view.PosTextInputView;

public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeAmount;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView orderDelayReason;

  /**
   * Typed as TextView, as is skipButton, so callers get only the TextView API for these two, not a
   * button subtype.
   */
  @NonNull
  public final TextView receiptActionButton;

  @NonNull
  public final TextView receiptDelayReason;

  /**
   * The one field of a custom view type; every other field is a TextView.
   */
  @NonNull
  public final PosTextInputView receiptEmailInputView;

  @NonNull
  public final TextView receiptTitle;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView squareReceiptLink;

  @NonNull
  public final TextView tenderAmount;

  private FragmentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeAmount, @NonNull TextView grandTotal,
      @NonNull TextView orderDelayReason, @NonNull TextView receiptActionButton,
      @NonNull TextView receiptDelayReason, @NonNull PosTextInputView receiptEmailInputView,
      @NonNull TextView receiptTitle, @NonNull TextView skipButton,
      @NonNull TextView squareReceiptLink, @NonNull TextView tenderAmount) {
    // Fields are final and set only here, from the views bind found.
    this.rootView = rootView;
    this.changeAmount = changeAmount;
    this.grandTotal = grandTotal;
    this.orderDelayReason = orderDelayReason;
    this.receiptActionButton = receiptActionButton;
    this.receiptDelayReason = receiptDelayReason;
    this.receiptEmailInputView = receiptEmailInputView;
    this.receiptTitle = receiptTitle;
    this.skipButton = skipButton;
    this.squareReceiptLink = squareReceiptLink;
    this.tenderAmount = tenderAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind requires;
    // attaching is done manually on the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Ids are checked in field order, changeAmount first and tenderAmount last. Because id is set
    // before each lookup, a break leaves the failing id there, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.changeAmount;
      TextView changeAmount = ViewBindings.findChildViewById(rootView, id);
      if (changeAmount == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.orderDelayReason;
      TextView orderDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (orderDelayReason == null) {
        break missingId;
      }

      id = R.id.receiptActionButton;
      TextView receiptActionButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptActionButton == null) {
        break missingId;
      }

      id = R.id.receiptDelayReason;
      TextView receiptDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (receiptDelayReason == null) {
        break missingId;
      }

      id = R.id.receiptEmailInputView;
      PosTextInputView receiptEmailInputView = ViewBindings.findChildViewById(rootView, id);
      if (receiptEmailInputView == null) {
        break missingId;
      }

      id = R.id.receiptTitle;
      TextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.squareReceiptLink;
      TextView squareReceiptLink = ViewBindings.findChildViewById(rootView, id);
      if (squareReceiptLink == null) {
        break missingId;
      }

      id = R.id.tenderAmount;
      TextView tenderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tenderAmount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all ten views are found; a root of another
      // type throws ClassCastException here.
      return new FragmentReceiptBinding((ConstraintLayout) rootView, changeAmount, grandTotal,
          orderDelayReason, receiptActionButton, receiptDelayReason, receiptEmailInputView,
          receiptTitle, skipButton, squareReceiptLink, tenderAmount);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as an unchecked NullPointerException, so inflate and bind declare no exceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
