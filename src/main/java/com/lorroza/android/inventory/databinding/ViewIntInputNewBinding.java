/*
 * Adds the view_int_input_new layout into a required parent and binds the TextInputEditText and
 * TextInputLayout found beneath it. The parent itself is the binding's root: inflate adds the
 * layout content into parent and then hands parent to bind. bind looks up the edit text first and
 * the layout second, and the first id not found is named in a NullPointerException.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorroza.android.inventory.R;

public final class ViewIntInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText intInputEditText;

  @NonNull
  public final TextInputLayout intInputLayout;

  private ViewIntInputNewBinding(@NonNull View rootView,
      @NonNull TextInputEditText intInputEditText, @NonNull TextInputLayout intInputLayout) {
    this.rootView = rootView;
    this.intInputEditText = intInputEditText;
    this.intInputLayout = intInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to add the content and no root to bind, so null is
    // rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent; bind is then called on parent, not on the inflated view.
    inflater.inflate(R.layout.view_int_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntInputNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    missingId: {
      // Because the edit text is looked up first, it is the id reported when both views are
      // missing.
      id = R.id.intInputEditText;
      TextInputEditText intInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (intInputEditText == null) {
        break missingId;
      }

      id = R.id.intInputLayout;
      TextInputLayout intInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (intInputLayout == null) {
        break missingId;
      }

      // No cast on rootView: any container passed as parent is accepted as the root.
      return new ViewIntInputNewBinding(rootView, intInputEditText, intInputLayout);
    }
    // The id is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
