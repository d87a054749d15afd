/*
 * Gives typed access to the views of the fragment_order_detail layout: a FrameLayout button
 * container, two MaterialButtons, a RecyclerView and a MoneyInputView. inflate builds the tree and
 * hands its root to bind, which looks up the five views by id in field order and returns a binding
 * over all of them, or throws for the first one missing. Every field is non-null once a binding
 * exists, so callers need no null checks.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.MoneyInputView;

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final MaterialButton fulfillOrderButton;

  @NonNull
  public final MaterialButton purchaseShippingLabelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MoneyInputView refundMoneyInput;

  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonContainer,
      @NonNull MaterialButton fulfillOrderButton,
      @NonNull MaterialButton purchaseShippingLabelButton,
      @NonNull RecyclerView recyclerView,
      @NonNull MoneyInputView refundMoneyInput) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.fulfillOrderButton = fulfillOrderButton;
    this.purchaseShippingLabelButton = purchaseShippingLabelButton;
    this.recyclerView = recyclerView;
    this.refundMoneyInput = refundMoneyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only lends layout parameters; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.buttonContainer;
      FrameLayout buttonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The buttons are found from the root rather than from buttonContainer, so they need only be
      // somewhere under the root.
      id = R.id.fulfillOrderButton;
      MaterialButton fulfillOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fulfillOrderButton == null) {
        break missingId;
      }

      id = R.id.purchaseShippingLabelButton;
      MaterialButton purchaseShippingLabelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingLabelButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refundMoneyInput;
      // The cast requires a MoneyInputView, or a subclass of it, under this id.
      MoneyInputView refundMoneyInput = (MoneyInputView) ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, buttonContainer, fulfillOrderButton, purchaseShippingLabelButton, recyclerView, refundMoneyInput);
    }
    // Checks run in field order, so with both buttons missing only the first is named: id is
    // R.id.fulfillOrderButton when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
