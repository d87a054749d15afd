/*
 * Inflates or wraps the fragment_gift_card_redemption layout and keeps typed, final references to
 * seven of its child views, with the ConstraintLayout root held privately and returned by getRoot.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order. It builds
 * the object only when every lookup succeeds. A missing view aborts the binding with a
 * NullPointerException naming the first absent id, so callers never receive a partly filled
 * instance. The fields are set once in the private constructor, so a binding always reflects the
 * view tree it was created from.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.MoneyInputView;
import com.lorroza.android.commerce.common.ui.view.PosActionButton;

public final class FragmentGiftCardRedemptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosActionButton actionButton;

  @NonNull
  public final TextView giftCard;

  @NonNull
  public final AppCompatEditText giftCardCode;

  @NonNull
  public final TextView giftCardError;

  @NonNull
  public final MoneyInputView giftCardRedemptionAmount;

  @NonNull
  public final TextView remainingBalance;

  @NonNull
  public final TextView remainingBalanceValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentGiftCardRedemptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosActionButton actionButton, @NonNull TextView giftCard,
      @NonNull AppCompatEditText giftCardCode, @NonNull TextView giftCardError,
      @NonNull MoneyInputView giftCardRedemptionAmount, @NonNull TextView remainingBalance,
      @NonNull TextView remainingBalanceValue) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.giftCard = giftCard;
    this.giftCardCode = giftCardCode;
    this.giftCardError = giftCardError;
    this.giftCardRedemptionAmount = giftCardRedemptionAmount;
    this.remainingBalance = remainingBalance;
    this.remainingBalanceValue = remainingBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params generated from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated view itself; with true,
    // inflate would return the parent and bind would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_gift_card_redemption, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardRedemptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; e.g. if giftCardCode and
      // remainingBalance were both absent, id would hold R.id.giftCardCode at the break and only
      // that name is reported.
      id = R.id.actionButton;
      PosActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.giftCard;
      TextView giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.giftCardCode;
      AppCompatEditText giftCardCode = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCode == null) {
        break missingId;
      }

      id = R.id.giftCardError;
      TextView giftCardError = ViewBindings.findChildViewById(rootView, id);
      if (giftCardError == null) {
        break missingId;
      }

      id = R.id.giftCardRedemptionAmount;
      MoneyInputView giftCardRedemptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRedemptionAmount == null) {
        break missingId;
      }

      id = R.id.remainingBalance;
      TextView remainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalance == null) {
        break missingId;
      }

      id = R.id.remainingBalanceValue;
      TextView remainingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceValue == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; passing some other
      // view that contains these ids throws ClassCastException here.
      return new FragmentGiftCardRedemptionBinding((ConstraintLayout) rootView, actionButton,
          giftCard, giftCardCode, giftCardError, giftCardRedemptionAmount, remainingBalance,
          remainingBalanceValue);
    }
    // Reached only through a break, with id naming the view that was not found; getResourceName
    // turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
