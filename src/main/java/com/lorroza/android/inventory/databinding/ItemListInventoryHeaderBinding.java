/*
 * Binds the inventory list header, a ConstraintLayout root with a Spinner for product visibility
 * state. Both inflate overloads end in bind. bind finds the spinner by ID below the root and
 * builds the binding only when it is present; otherwise it throws with the resource name.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemListInventoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID below the root, not the root itself.
   */
  @NonNull
  public final Spinner productVisibilityStateSpinner;

  private ItemListInventoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner productVisibilityStateSpinner) {
    this.rootView = rootView;
    this.productVisibilityStateSpinner = productVisibilityStateSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInventoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInventoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach. Attaching is left to the
    // next step so that bind always gets the layout's root.
    View root = inflater.inflate(R.layout.item_list_inventory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInventoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productVisibilityStateSpinner;
      // Null means the layout has no view with this ID under the root; control jumps past the
      // return to the exception.
      Spinner productVisibilityStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productVisibilityStateSpinner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // the spinner was found.
      return new ItemListInventoryHeaderBinding((ConstraintLayout) rootView,
          productVisibilityStateSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
