/*
 * Binds the product share screen, a toolbar over a fragment container inside a LinearLayout root.
 * Both inflate overloads end in bind, which finds each view by id in order. It either builds the
 * binding or throws NullPointerException naming the first missing id, and getRoot returns the same
 * root that bind received.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ActivityProductShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar productShareToolbarView;

  @NonNull
  public final FragmentContainerView productShareFragmentContainerView;

  private ActivityProductShareBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar productShareToolbarView,
      @NonNull FragmentContainerView productShareFragmentContainerView) {
    this.rootView = rootView;
    this.productShareToolbarView = productShareToolbarView;
    this.productShareFragmentContainerView = productShareFragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_product_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the toolbar is missing, the container is never looked up and the message names the
      // toolbar id.
      id = R.id.productShareToolbarView;
      Toolbar productShareToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (productShareToolbarView == null) {
        break missingId;
      }

      id = R.id.productShareFragmentContainerView;
      FragmentContainerView productShareFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productShareFragmentContainerView == null) {
        break missingId;
      }

      // A root of any other ViewGroup type fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityProductShareBinding((LinearLayout) rootView, productShareToolbarView, productShareFragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
