/*
 * Binds the product share fragment layout: a continue button, an image gallery RecyclerView and an
 * included progress layout, all under a LinearLayout root. bind finds each by id in order and
 * wraps the progress view in its own ViewProgressBinding before building this binding, so callers
 * reach the progress layout through productShareProgressView. A missing view at any of the three
 * ids makes bind throw NullPointerException with that id's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.lorroza.android.inventory.R;

public final class FragmentProductShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView productShareImageGalleryView;

  /**
   * Holds the included layout's binding rather than its root view.
   */
  @NonNull
  public final ViewProgressBinding productShareProgressView;

  private FragmentProductShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton,
      @NonNull RecyclerView productShareImageGalleryView,
      @NonNull ViewProgressBinding productShareProgressView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.productShareImageGalleryView = productShareImageGalleryView;
    this.productShareProgressView = productShareProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_product_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.productShareImageGalleryView;
      RecyclerView productShareImageGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (productShareImageGalleryView == null) {
        break missingId;
      }

      id = R.id.productShareProgressView;
      // Found as a plain View because only the nested binding built from it is stored.
      View productShareProgressView = ViewBindings.findChildViewById(rootView, id);
      if (productShareProgressView == null) {
        break missingId;
      }
      // Any failure in ViewProgressBinding.bind propagates from here, before this binding is
      // built.
      ViewProgressBinding binding_productShareProgressView = ViewProgressBinding.bind(productShareProgressView);

      return new FragmentProductShareBinding((LinearLayout) rootView, continueButton, productShareImageGalleryView, binding_productShareProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
