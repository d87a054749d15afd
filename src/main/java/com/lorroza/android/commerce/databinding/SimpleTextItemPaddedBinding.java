/*
 * Binds a layout that is a single TextView, exposed both by getRoot and by the text1 field as the
 * same object.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class SimpleTextItemPaddedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleTextItemPaddedBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemPaddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextItemPaddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_text_item_padded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemPaddedBinding bind(@NonNull View rootView) {
    // The null check stands in for child lookups and fails before the cast with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast, not a child lookup, so a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SimpleTextItemPaddedBinding((TextView) rootView, text1);
  }
}
