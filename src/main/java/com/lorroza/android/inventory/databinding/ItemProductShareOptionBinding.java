/*
 * Holds typed references into the R.layout.item_product_share_option hierarchy. inflate creates
 * the views, optionally attaches them, and passes the root to bind. bind finds the ImageView
 * shareLineIcon and the TextView shareLineText by id and stores them with the root in final
 * fields. Callers then use the two public fields instead of searching the tree, and getRoot
 * returns the ConstraintLayout given to the constructor. Because bind throws when either child is
 * absent, any binding it returns has both children set.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemProductShareOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareLineIcon;

  @NonNull
  public final TextView shareLineText;

  private ItemProductShareOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareLineIcon, @NonNull TextView shareLineText) {
    this.rootView = rootView;
    this.shareLineIcon = shareLineIcon;
    this.shareLineText = shareLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs, while parent still supplies its layout params. Passing attachToParent true with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_share_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShareOptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.shareLineIcon;
      ImageView shareLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareLineIcon == null) {
        break missingId;
      }

      id = R.id.shareLineText;
      TextView shareLineText = ViewBindings.findChildViewById(rootView, id);
      if (shareLineText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ItemProductShareOptionBinding((ConstraintLayout) rootView, shareLineIcon,
          shareLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
