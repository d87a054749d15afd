/*
 * Binds the fragment_product_details_visibility layout: a LinearLayout root with three
 * RadioInputView children. inflate creates the tree and calls bind, which finds each child by ID
 * in order and constructs the binding only if all three exist. The three fields then give direct
 * access to those inputs.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.RadioInputView;

public final class FragmentProductDetailsVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RadioInputView fields share one type, so each view is told apart only by which ID
   * bind found it under.
   */
  @NonNull
  public final RadioInputView productHiddenInputView;

  @NonNull
  public final RadioInputView productScheduledInputView;

  @NonNull
  public final RadioInputView productVisibleInputView;

  private FragmentProductDetailsVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioInputView productHiddenInputView,
      @NonNull RadioInputView productScheduledInputView,
      @NonNull RadioInputView productVisibleInputView) {
    this.rootView = rootView;
    this.productHiddenInputView = productHiddenInputView;
    this.productScheduledInputView = productScheduledInputView;
    this.productVisibleInputView = productVisibleInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsVisibilityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is hidden, scheduled, then visible. The first that returns null ends the block,
    // and the error names it. For example, if only the visible view is missing, id is
    // R.id.productVisibleInputView at the throw.
    missingId: {
      id = R.id.productHiddenInputView;
      RadioInputView productHiddenInputView = ViewBindings.findChildViewById(rootView, id);
      if (productHiddenInputView == null) {
        break missingId;
      }

      id = R.id.productScheduledInputView;
      RadioInputView productScheduledInputView = ViewBindings.findChildViewById(rootView, id);
      if (productScheduledInputView == null) {
        break missingId;
      }

      id = R.id.productVisibleInputView;
      RadioInputView productVisibleInputView = ViewBindings.findChildViewById(rootView, id);
      if (productVisibleInputView == null) {
        break missingId;
      }

      // Runs only when all three views were found. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new FragmentProductDetailsVisibilityBinding((LinearLayout) rootView,
          productHiddenInputView, productScheduledInputView, productVisibleInputView);
    }
    // The ID left in id by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
