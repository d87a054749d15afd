/*
 * Wraps a layout whose root is a GoogleSearchCardView and looks up no children. inflate never
 * attaches during inflation; it adds the root to the parent itself when asked and then passes the
 * root to bind, which rejects null and casts it to the card view type.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView;

public final class ViewGoogleSearchCardOuterBinding implements ViewBinding {
  @NonNull
  private final GoogleSearchCardView rootView;

  private ViewGoogleSearchCardOuterBinding(@NonNull GoogleSearchCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleSearchCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleSearchCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleSearchCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_google_search_card_outer, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleSearchCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws a ClassCastException here.
    return new ViewGoogleSearchCardOuterBinding((GoogleSearchCardView) rootView);
  }
}
