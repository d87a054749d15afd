/*
 * Wraps a layout whose root view is itself a SubscribersCardView and looks up no child views. Both
 * inflate methods create that root and pass it to bind, which only checks it for null and casts
 * it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView;

public final class ViewSubscribersCardOuterBinding implements ViewBinding {
  @NonNull
  private final SubscribersCardView rootView;

  private ViewSubscribersCardOuterBinding(@NonNull SubscribersCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubscribersCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribersCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribersCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters, since attachToRoot is false; attaching is
    // done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_subscribers_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribersCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a SubscribersCardView.
    return new ViewSubscribersCardOuterBinding((SubscribersCardView) rootView);
  }
}
