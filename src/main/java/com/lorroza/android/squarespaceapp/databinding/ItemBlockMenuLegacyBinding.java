/*
 * Binds the item_block_menu_legacy layout, whose MaterialCardView root also serves as the
 * blockItem view, and its required icon and label. inflate inflates that layout and delegates to
 * bind, which casts the root, then finds the icon before the label and throws a
 * NullPointerException naming whichever id it fails to find first.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.squarespaceapp.R;

public final class ItemBlockMenuLegacyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as getRoot returns, because bind takes it from rootView by casting
   * instead of by lookup.
   */
  @NonNull
  public final MaterialCardView blockItem;

  @NonNull
  public final ImageView blockMenuIcon;

  @NonNull
  public final TextView blockMenuLabel;

  private ItemBlockMenuLegacyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView blockItem, @NonNull ImageView blockMenuIcon,
      @NonNull TextView blockMenuLabel) {
    this.rootView = rootView;
    this.blockItem = blockItem;
    this.blockMenuIcon = blockMenuIcon;
    this.blockMenuLabel = blockMenuLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockMenuLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockMenuLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_menu_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockMenuLegacyBinding bind(@NonNull View rootView) {
    // Casting before the labeled block means a root of another type fails before any child lookup
    // runs.
    MaterialCardView blockItem = (MaterialCardView) rootView;

    int id;
    // id tracks the view being looked up; if only blockMenuLabel is missing, the break leaves id
    // at R.id.blockMenuLabel and that name goes into the message.
    missingId: {
      id = R.id.blockMenuIcon;
      ImageView blockMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuIcon == null) {
        break missingId;
      }

      id = R.id.blockMenuLabel;
      TextView blockMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuLabel == null) {
        break missingId;
      }

      return new ItemBlockMenuLegacyBinding((MaterialCardView) rootView, blockItem, blockMenuIcon,
          blockMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, and its message holds the missing id's resource
    // name, not the numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
