/*
 * Binds the toolbar spacer layout, which has no child views to look up, so the binding holds only
 * its root View. The inflate overloads inflate the layout and hand the result to bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlockToolbarSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBlockToolbarSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockToolbarSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockToolbarSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view when asked, keeps parent-derived layout
    // params either way. An attachToParent of true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_block_toolbar_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockToolbarSpacerBinding bind(@NonNull View rootView) {
    // The root is the only view kept, so a null root is rejected here at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBlockToolbarSpacerBinding(rootView);
  }
}
