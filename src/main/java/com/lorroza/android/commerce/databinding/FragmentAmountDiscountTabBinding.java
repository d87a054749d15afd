/*
 * Wraps the amount discount tab layout, exposing its money input view under a FrameLayout root.
 * inflate() always delegates to bind(). bind() returns only once the input is found below the
 * root, and otherwise throws NullPointerException with the input's resource name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.PosMoneyInputView;

public final class FragmentAmountDiscountTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PosMoneyInputView inputView;

  private FragmentAmountDiscountTabBinding(@NonNull FrameLayout rootView,
      @NonNull PosMoneyInputView inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountDiscountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountDiscountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent set the root's layout params
    // without attaching it. addView then attaches it only on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_amount_discount_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountDiscountTabBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // The break leaves id set to the input's ID, so the message names inputView.
    missingId: {
      id = R.id.inputView;
      // A view under this ID that is not a PosMoneyInputView makes the assignment throw
      // ClassCastException instead.
      PosMoneyInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentAmountDiscountTabBinding((FrameLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
