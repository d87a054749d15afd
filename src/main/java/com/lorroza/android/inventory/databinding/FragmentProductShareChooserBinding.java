/*
 * Binds the share chooser fragment layout, a single RecyclerView of options under a LinearLayout
 * root. inflate loads the layout and hands the root to bind. bind returns a binding only when the
 * RecyclerView is found and otherwise throws NullPointerException naming its id.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentProductShareChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productShareChooserOptionsView;

  private FragmentProductShareChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productShareChooserOptionsView) {
    this.rootView = rootView;
    this.productShareChooserOptionsView = productShareChooserOptionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShareChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShareChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_share_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShareChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's children only, so the id must be on a descendant of the root.
      id = R.id.productShareChooserOptionsView;
      RecyclerView productShareChooserOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (productShareChooserOptionsView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException even though the list was
      // found.
      return new FragmentProductShareChooserBinding((LinearLayout) rootView, productShareChooserOptionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
