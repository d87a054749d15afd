/*
 * Wraps the outer abandoned-cart layout, whose root view is itself an AbandonedCartCardView, so
 * the binding holds only that root and looks up no children.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView;

public final class ViewAbandonedCartCardOuterBinding implements ViewBinding {
  @NonNull
  private final AbandonedCartCardView rootView;

  private ViewAbandonedCartCardOuterBinding(@NonNull AbandonedCartCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AbandonedCartCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbandonedCartCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so a given parent still
   * supplies layout parameters; passing true requires a non-null parent.
   */
  @NonNull
  public static ViewAbandonedCartCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_abandoned_cart_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast throws ClassCastException unless rootView is an AbandonedCartCardView.
   */
  @NonNull
  public static ViewAbandonedCartCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAbandonedCartCardOuterBinding((AbandonedCartCardView) rootView);
  }
}
