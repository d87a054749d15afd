/*
 * Binds R.layout.layout_focus_thief, a layout with no child views bound by id, so the binding
 * holds only its LinearLayout root. inflate creates it detached, adds it to parent when asked, and
 * passes it to bind, which checks only for null and casts.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class LayoutFocusThiefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFocusThiefBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusThiefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusThiefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_focus_thief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusThiefBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and the cast below accepts null. Without this check, a
    // null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFocusThiefBinding((LinearLayout) rootView);
  }
}
