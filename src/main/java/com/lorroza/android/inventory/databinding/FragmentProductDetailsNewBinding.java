/*
 * Wraps the fragment_product_details_new layout, whose only bound view is its ConstraintLayout
 * root. No child IDs are looked up, so bind cannot fail for a missing child, only for a null or
 * wrongly typed root.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class FragmentProductDetailsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root because the layout exposes no child views to bind.
   */
  private FragmentProductDetailsNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after a detached inflate, so the inflated root is what bind
    // receives. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_product_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsNewBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check and the cast below are the only validation bind
    // performs.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is anything but a ConstraintLayout.
    return new FragmentProductDetailsNewBinding((ConstraintLayout) rootView);
  }
}
