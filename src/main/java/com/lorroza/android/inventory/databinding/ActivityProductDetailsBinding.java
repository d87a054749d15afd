/*
 * Binds the product details layout: a toolbar, a progress bar and a fragment container, found by
 * id under a LinearLayout root. inflate loads the layout and delegates to bind, so both paths run
 * the same checks. bind returns a binding only when all three views exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar productDetailsToolbarView;

  @NonNull
  public final ProgressBar productDetailsLoadingView;

  @NonNull
  public final FragmentContainerView productDetailsSubScreenContainerView;

  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar productDetailsToolbarView,
      @NonNull ProgressBar productDetailsLoadingView,
      @NonNull FragmentContainerView productDetailsSubScreenContainerView) {
    this.rootView = rootView;
    this.productDetailsToolbarView = productDetailsToolbarView;
    this.productDetailsLoadingView = productDetailsLoadingView;
    this.productDetailsSubScreenContainerView = productDetailsSubScreenContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, after inflation, so the
    // view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any missing view breaks out to the error path, and
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.productDetailsToolbarView;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, so a
      // matching id on the root would not count.
      Toolbar productDetailsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsToolbarView == null) {
        break missingId;
      }

      id = R.id.productDetailsLoadingView;
      ProgressBar productDetailsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLoadingView == null) {
        break missingId;
      }

      id = R.id.productDetailsSubScreenContainerView;
      FragmentContainerView productDetailsSubScreenContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSubScreenContainerView == null) {
        break missingId;
      }

      // Only this return builds a binding, so a partly found layout never produces one.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, productDetailsToolbarView, productDetailsLoadingView, productDetailsSubScreenContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
