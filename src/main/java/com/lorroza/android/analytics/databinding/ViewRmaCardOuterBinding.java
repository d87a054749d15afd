/*
 * Binds the view_rma_card_outer layout, whose root is itself an RmaCardView. The binding holds no
 * children, and its single field is the root.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.RmaCardView;

public final class ViewRmaCardOuterBinding implements ViewBinding {
  @NonNull
  private final RmaCardView rootView;

  /**
   * This is the same instance as rootView and getRoot, since both come from one cast in bind.
   */
  @NonNull
  public final RmaCardView rmaView;

  private ViewRmaCardOuterBinding(@NonNull RmaCardView rootView, @NonNull RmaCardView rmaView) {
    this.rootView = rootView;
    this.rmaView = rmaView;
  }

  @Override
  @NonNull
  public RmaCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRmaCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRmaCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rma_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRmaCardOuterBinding bind(@NonNull View rootView) {
    // No child lookup takes place, so the only checks are this explicit null test and the cast
    // below. The cast throws ClassCastException for any view that is not an RmaCardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RmaCardView rmaCardView = (RmaCardView) rootView;

    return new ViewRmaCardOuterBinding((RmaCardView) rootView, rmaCardView);
  }
}
