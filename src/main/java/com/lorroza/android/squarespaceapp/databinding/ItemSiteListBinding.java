/*
 * Wraps an inflated item_site_list view whose root is a MaterialCardView, exposing siteDomain,
 * siteStatus and siteTitle texts, a siteScreenshot image and a siteListItem ConstraintLayout. The
 * inflate overloads produce the view and pass it to bind, which finds every child by id and builds
 * the instance only when all five are present. Unlike in the recycle bin row, siteListItem here is
 * a descendant found by lookup rather than the root, so it can be missing and is checked like the
 * others.
 */
package com.lorroza.android.squarespaceapp.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the item_site_list.xml layout file.
 */
public final class ItemSiteListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView siteDomain;

  /**
   * This is a child of the card rather than the card itself; getRoot returns the card, not this
   * layout.
   */
  @NonNull
  public final ConstraintLayout siteListItem;

  @NonNull
  public final ImageView siteScreenshot;

  @NonNull
  public final TextView siteStatus;

  @NonNull
  public final TextView siteTitle;

  private ItemSiteListBinding(@NonNull MaterialCardView rootView, @NonNull TextView siteDomain,
      @NonNull ConstraintLayout siteListItem, @NonNull ImageView siteScreenshot,
      @NonNull TextView siteStatus, @NonNull TextView siteTitle) {
    this.rootView = rootView;
    this.siteDomain = siteDomain;
    this.siteListItem = siteListItem;
    this.siteScreenshot = siteScreenshot;
    this.siteStatus = siteStatus;
    this.siteTitle = siteTitle;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Adding the view to it happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.siteDomain;
      TextView siteDomain = ViewBindings.findChildViewById(rootView, id);
      if (siteDomain == null) {
        break missingId;
      }

      id = R.id.siteListItem;
      ConstraintLayout siteListItem = ViewBindings.findChildViewById(rootView, id);
      if (siteListItem == null) {
        break missingId;
      }

      id = R.id.siteScreenshot;
      ImageView siteScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (siteScreenshot == null) {
        break missingId;
      }

      id = R.id.siteStatus;
      TextView siteStatus = ViewBindings.findChildViewById(rootView, id);
      if (siteStatus == null) {
        break missingId;
      }

      id = R.id.siteTitle;
      TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView. It runs only after all five lookups
      // succeed, so a wrong root type shows up only once every child exists.
      return new ItemSiteListBinding((MaterialCardView) rootView, siteDomain, siteListItem,
          siteScreenshot, siteStatus, siteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
