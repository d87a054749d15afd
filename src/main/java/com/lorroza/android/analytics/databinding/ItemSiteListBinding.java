/*
 * Gives typed access to the views of the item_site_list layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and passes its root to bind. bind searches
 * under that root for each required child by ID and takes the root itself as siteListItem. It
 * stops at the first ID it cannot find and throws a NullPointerException naming that ID. Every
 * field is final and set once by the private constructor, so instances come only from bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemSiteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerSeparatorHidden;

  @NonNull
  public final TextView siteDomain;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout siteListItem;

  @NonNull
  public final ImageView siteSelectedCheckbox;

  @NonNull
  public final LinearLayout siteSelectionIndicator;

  @NonNull
  public final TextView siteTitle;

  private ItemSiteListBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerSeparatorHidden, @NonNull TextView siteDomain,
      @NonNull RelativeLayout siteListItem, @NonNull ImageView siteSelectedCheckbox,
      @NonNull LinearLayout siteSelectionIndicator, @NonNull TextView siteTitle) {
    this.rootView = rootView;
    this.centerSeparatorHidden = centerSeparatorHidden;
    this.siteDomain = siteDomain;
    this.siteListItem = siteListItem;
    this.siteSelectedCheckbox = siteSelectedCheckbox;
    this.siteSelectionIndicator = siteSelectionIndicator;
    this.siteTitle = siteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because LayoutInflater would otherwise return parent instead of
    // the inflated root. Attaching is done afterwards by addView, so bind still gets the layout's
    // own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteListBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup misses and the labelled block is
    // left, the message names that view. For example, a missing siteDomain leaves id at
    // R.id.siteDomain, and nothing after it is searched.
    int id;
    missingId: {
      id = R.id.centerSeparatorHidden;
      View centerSeparatorHidden = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparatorHidden == null) {
        break missingId;
      }

      id = R.id.siteDomain;
      TextView siteDomain = ViewBindings.findChildViewById(rootView, id);
      if (siteDomain == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout fails with
      // ClassCastException, but only after the first two lookups have passed.
      RelativeLayout siteListItem = (RelativeLayout) rootView;

      id = R.id.siteSelectedCheckbox;
      ImageView siteSelectedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectedCheckbox == null) {
        break missingId;
      }

      id = R.id.siteSelectionIndicator;
      LinearLayout siteSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectionIndicator == null) {
        break missingId;
      }

      id = R.id.siteTitle;
      TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      return new ItemSiteListBinding((RelativeLayout) rootView, centerSeparatorHidden, siteDomain,
          siteListItem, siteSelectedCheckbox, siteSelectionIndicator, siteTitle);
    }
    // getResourceName turns the failing integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
