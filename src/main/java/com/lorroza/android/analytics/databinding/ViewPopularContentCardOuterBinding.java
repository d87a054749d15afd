/*
 * Wraps a layout whose root is a PopularContentCardView and does no child lookups, so the binding
 * only exposes that root through a typed getRoot. The inflate overloads create the view,
 * optionally add it to a parent, and pass it to bind, which casts it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView;

public final class ViewPopularContentCardOuterBinding implements ViewBinding {
  @NonNull
  private final PopularContentCardView rootView;

  private ViewPopularContentCardOuterBinding(@NonNull PopularContentCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopularContentCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopularContentCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularContentCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popular_content_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopularContentCardOuterBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below and produce a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ViewPopularContentCardOuterBinding((PopularContentCardView) rootView);
  }
}
