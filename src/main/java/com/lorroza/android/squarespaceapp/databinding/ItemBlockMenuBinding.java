/*
 * Binds the item_block_menu layout, whose MaterialCardView root doubles as the blockItem view,
 * together with a required icon and label inside it. inflate inflates the layout and hands the
 * root to bind, which casts the root for blockItem, then finds the icon and label in that order
 * and throws a NullPointerException naming the first missing id.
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

public final class ItemBlockMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as the root, since bind casts rootView rather than looking this id
   * up.
   */
  @NonNull
  public final MaterialCardView blockItem;

  @NonNull
  public final ImageView blockMenuIcon;

  @NonNull
  public final TextView blockMenuLabel;

  private ItemBlockMenuBinding(@NonNull MaterialCardView rootView,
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
  public static ItemBlockMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_block_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockMenuBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a MaterialCardView fails here before
    // any missing-child message.
    MaterialCardView blockItem = (MaterialCardView) rootView;

    int id;
    // id is set before each lookup so a break leaves it on the missing view; if both the icon and
    // label are absent, blockMenuIcon is named because it is checked first.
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

      return new ItemBlockMenuBinding((MaterialCardView) rootView, blockItem, blockMenuIcon,
          blockMenuLabel);
    }
    // Reaching here means the icon or label lookup returned null; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
