/*
 * Wraps the visibility-popup layout, whose root view is itself a TextView, with no child views
 * bound. inflate creates the view detached, adds it to the parent only on request, and passes it
 * to bind, which casts it to TextView.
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

public final class ViewProductVisibilityPopupOpenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewProductVisibilityPopupOpenBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVisibilityPopupOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters are not generated from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductVisibilityPopupOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is done by addView below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_product_visibility_popup_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductVisibilityPopupOpenBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view passed in is not a TextView.
    return new ViewProductVisibilityPopupOpenBinding((TextView) rootView);
  }
}
