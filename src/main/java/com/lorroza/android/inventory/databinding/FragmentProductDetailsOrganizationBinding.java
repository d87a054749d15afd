/*
 * Binds the fragment_product_details_organization layout under a LinearLayout root. It exposes a
 * categories hint TextView and two TwoLineView fields for categories and tags. The inflate
 * overloads delegate to bind. bind looks up the three children by ID and builds an instance only
 * when all are present, otherwise it throws naming the first absent ID.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.TwoLineView;

public final class FragmentProductDetailsOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoriesHint;

  /**
   * Both TwoLineView fields depend on the views with these IDs being that class. A different class
   * makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final TwoLineView categoriesView;

  @NonNull
  public final TwoLineView tagsView;

  /**
   * Private, so no instance exists without bind having checked every view first.
   */
  private FragmentProductDetailsOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoriesHint, @NonNull TwoLineView categoriesView,
      @NonNull TwoLineView tagsView) {
    this.rootView = rootView;
    this.categoriesHint = categoriesHint;
    this.categoriesView = categoriesView;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout's own root for bind. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_product_details_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run categoriesHint, categoriesView, tagsView. With categoriesHint missing, the
      // other two are not searched and only categoriesHint is reported.
      id = R.id.categoriesHint;
      TextView categoriesHint = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHint == null) {
        break missingId;
      }

      id = R.id.categoriesView;
      TwoLineView categoriesView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TwoLineView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // All three children are non-null here. The cast additionally requires a LinearLayout root.
      return new FragmentProductDetailsOrganizationBinding((LinearLayout) rootView, categoriesHint,
          categoriesView, tagsView);
    }
    // id still holds the failed lookup's ID, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
