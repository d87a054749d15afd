/*
 * Binds the item_variant_attributes layout: a LinearLayout root with an attribute name TextView
 * and a RecyclerView for that attribute's values. inflate creates the tree and forwards it to
 * bind. bind finds the name and then the list, and builds the binding only if both are found.
 * Otherwise it throws a NullPointerException with the first missing id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemVariantAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeName;

  /**
   * This class only locates the RecyclerView; it sets no adapter or other configuration on it, so
   * any setup is left to the caller.
   */
  @NonNull
  public final RecyclerView attributeRecyclerView;

  private ItemVariantAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeName, @NonNull RecyclerView attributeRecyclerView) {
    this.rootView = rootView;
    this.attributeName = attributeName;
    this.attributeRecyclerView = attributeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantAttributesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantAttributesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the layout root as the return value while using the parent's
    // layout params. addView then attaches it when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_variant_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantAttributesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If attributeName is missing, the break leaves id at R.id.attributeName, and the RecyclerView
    // is never searched; a found name with a missing list reports R.id.attributeRecyclerView.
    missingId: {
      id = R.id.attributeName;
      TextView attributeName = ViewBindings.findChildViewById(rootView, id);
      if (attributeName == null) {
        break missingId;
      }

      id = R.id.attributeRecyclerView;
      RecyclerView attributeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attributeRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemVariantAttributesBinding((LinearLayout) rootView, attributeName,
          attributeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
