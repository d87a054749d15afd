/*
 * Wraps the item_y_label layout, a single TextView root, so bind has no child lookups and only
 * rejects null before casting.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class ItemYLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemYLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the TextView the returned view instead of parent. The
    // later addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_y_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYLabelBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView.
    // A non-TextView root instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemYLabelBinding((TextView) rootView);
  }
}
