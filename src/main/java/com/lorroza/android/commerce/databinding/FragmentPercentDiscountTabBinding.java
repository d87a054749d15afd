/*
 * Binds the fragment_percent_discount_tab layout, whose FrameLayout root holds one required
 * percent input view; inflate produces the root, and bind checks for that view by id before
 * building the binding.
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
import com.lorroza.android.commerce.common.ui.view.PosPercentInputView;

/**
 * ViewBinding for the fragment_percent_discount_tab layout
 */
public final class FragmentPercentDiscountTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PosPercentInputView inputView;

  private FragmentPercentDiscountTabBinding(@NonNull FrameLayout rootView,
      @NonNull PosPercentInputView inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPercentDiscountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPercentDiscountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; root is attached afterwards by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_percent_discount_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPercentDiscountTabBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // With a single lookup, a miss breaks straight to the throw with id still set to inputView's
    // id; the cast of the root to FrameLayout throws ClassCastException for any other root type.
    missingId: {
      id = R.id.inputView;
      PosPercentInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new FragmentPercentDiscountTabBinding((FrameLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
