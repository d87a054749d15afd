/*
 * Binds one table row: a LinearLayout root with a chevron image, a title and two value texts.
 * Callers inflate it detached or added to a parent. bind then resolves the four children in order
 * and throws a NullPointerException naming the first missing ID. Only a complete set of children
 * yields a binding.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value2;

  private ViewTableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView title, @NonNull TextView value, @NonNull TextView value2) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.title = title;
    this.value = value;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; when attachToParent is
    // true the row is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableItemBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID under lookup out of the block, so the throw below reports the one that was
    // not found.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The resource ID value_2 is exposed as the field value2.
      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type fails with ClassCastException,
      // after all four children were found.
      return new ViewTableItemBinding((LinearLayout) rootView, chevron, title, value, value2);
    }
    // Example: with chevron and title present but value absent, the lookup stops at R.id.value,
    // value_2 is never checked, and the message carries the resource name of value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
