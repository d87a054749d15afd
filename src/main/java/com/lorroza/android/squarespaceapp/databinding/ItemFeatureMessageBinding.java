/*
 * Binds the six child views of the item_feature_message layout (a divider, an image, a MenuView
 * and three text views) to final fields of one object rooted at a MaterialCardView. inflate builds
 * the layout and hands its root to bind. bind resolves every child by ID before it builds the
 * object, so a caller holding an instance can use any field without a null check.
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
import com.lorroza.android.squarespaceapp.ui.views.MenuView;

public final class ItemFeatureMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held as a plain View, so only View methods are available on divider without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageCta;

  @NonNull
  public final TextView messageDescription;

  @NonNull
  public final ImageView messageImage;

  /**
   * If the view found under this ID is not a MenuView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MenuView messageMenu;

  @NonNull
  public final TextView messageTitle;

  private ItemFeatureMessageBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull TextView messageCta, @NonNull TextView messageDescription,
      @NonNull ImageView messageImage, @NonNull MenuView messageMenu,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageCta = messageCta;
    this.messageDescription = messageDescription;
    this.messageImage = messageImage;
    this.messageMenu = messageMenu;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feature_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are checked in the order written, so if both messageCta and messageTitle were
      // absent, the error names messageCta.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.messageCta;
      TextView messageCta = ViewBindings.findChildViewById(rootView, id);
      if (messageCta == null) {
        break missingId;
      }

      id = R.id.messageDescription;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageMenu;
      MenuView messageMenu = ViewBindings.findChildViewById(rootView, id);
      if (messageMenu == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded; the root cast throws ClassCastException
      // if the layout's root is not a MaterialCardView.
      return new ItemFeatureMessageBinding((MaterialCardView) rootView, divider, messageCta,
          messageDescription, messageImage, messageMenu, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
