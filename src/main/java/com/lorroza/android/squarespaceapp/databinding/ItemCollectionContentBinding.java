/*
 * Binds the collection content row layout: a LinearLayout root holding an action MenuView, a
 * MaterialCardView, a cover image, and date and title TextViews. inflate inflates the layout,
 * attaches it when asked and calls bind. bind looks up the five children by ID in order and throws
 * with the resource name of the first one absent. The root has no second field and is reached only
 * through getRoot.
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

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.MenuView;

public final class ItemCollectionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuView actionMenu;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postTitle;

  private ItemCollectionContentBinding(@NonNull LinearLayout rootView,
      @NonNull MenuView actionMenu, @NonNull ImageView coverImage,
      @NonNull MaterialCardView imageCard, @NonNull TextView postDate,
      @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.coverImage = coverImage;
    this.imageCard = imageCard;
    this.postDate = postDate;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.item_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // A missing view breaks to the throw after this block with id still naming it; the constructor
    // is reached only when all five lookups succeed.
    missingId: {
      id = R.id.actionMenu;
      MenuView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.postTitle;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all five children were found.
      return new ItemCollectionContentBinding((LinearLayout) rootView, actionMenu, coverImage,
          imageCard, postDate, postTitle);
    }
    // For example, with postDate absent, id is R.id.postDate and postTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
