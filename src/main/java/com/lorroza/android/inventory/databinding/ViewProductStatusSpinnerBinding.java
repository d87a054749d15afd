/*
 * Binds the view_product_status_spinner layout, whose root is a lone TextView, so the binding
 * carries only the root. inflate builds the view unattached, adds it to the parent if asked, and
 * bind rejects null and casts.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class ViewProductStatusSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewProductStatusSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductStatusSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductStatusSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the TextView itself; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_status_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductStatusSpinnerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ViewProductStatusSpinnerBinding((TextView) rootView);
  }
}
