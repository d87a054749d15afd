/*
 * Gives typed access to prodcuts_empty, whose FrameLayout root is exposed both by getRoot and as
 * detailEmpty. Both inflate paths end in bind, which casts the root without any lookup by ID.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class ProdcutsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailEmpty;

  private ProdcutsEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout detailEmpty) {
    this.rootView = rootView;
    this.detailEmpty = detailEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdcutsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdcutsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent shapes layout params only; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.prodcuts_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdcutsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // detailEmpty is the root itself, so the two fields always hold the same object.
    FrameLayout detailEmpty = (FrameLayout) rootView;

    return new ProdcutsEmptyBinding((FrameLayout) rootView, detailEmpty);
  }
}
