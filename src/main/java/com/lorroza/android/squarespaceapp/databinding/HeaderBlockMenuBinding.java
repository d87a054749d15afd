/*
 * Gives typed access to the two required children of the header_block_menu layout, a text label
 * and an icon under a LinearLayout root. inflate builds the view tree and passes it to bind, which
 * looks up the label and then the icon and throws a NullPointerException naming whichever id is
 * found missing first.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class HeaderBlockMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockMenuHeaderLabel;

  @NonNull
  public final ImageView headerPremiumIcon;

  private HeaderBlockMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockMenuHeaderLabel, @NonNull ImageView headerPremiumIcon) {
    this.rootView = rootView;
    this.blockMenuHeaderLabel = blockMenuHeaderLabel;
    this.headerPremiumIcon = headerPremiumIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBlockMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBlockMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; a non-null parent is needed when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.header_block_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBlockMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after this block can name the id that failed;
    // if both children are missing, blockMenuHeaderLabel is reported because it is checked first.
    missingId: {
      id = R.id.blockMenuHeaderLabel;
      TextView blockMenuHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuHeaderLabel == null) {
        break missingId;
      }

      id = R.id.headerPremiumIcon;
      ImageView headerPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerPremiumIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and runs only after both lookups
      // succeed.
      return new HeaderBlockMenuBinding((LinearLayout) rootView, blockMenuHeaderLabel,
          headerPremiumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
