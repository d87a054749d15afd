/*
 * Wraps a site row whose root is a ConstraintLayout holding two text views and a selection image.
 * inflate builds a fresh row and hands its root to bind. Callers with an existing row call bind
 * directly. bind looks up every child by ID and fails with the name of the first one it cannot
 * find.
 */
package com.lorroza.android.commerce.databinding;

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

import com.lorroza.android.commerce.R;

public final class SiteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes it for both fields,
   * because the container is the root and is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout siteContainer;

  @NonNull
  public final TextView siteIdentifier;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final ImageView siteSelectionIndicator;

  private SiteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout siteContainer, @NonNull TextView siteIdentifier,
      @NonNull TextView siteName, @NonNull ImageView siteSelectionIndicator) {
    this.rootView = rootView;
    this.siteContainer = siteContainer;
    this.siteIdentifier = siteIdentifier;
    this.siteName = siteName;
    this.siteSelectionIndicator = siteSelectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * row.
   */
  @NonNull
  public static SiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, because attaching in both places would add the row twice.
    View root = inflater.inflate(R.layout.site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the row's root is not a ConstraintLayout.
    ConstraintLayout siteContainer = (ConstraintLayout) rootView;

    int id;
    // id is assigned before each lookup, so after a break it still names the first view found
    // missing. For example, if site_name is absent, id stays R.id.site_name and the indicator is
    // never searched for.
    missingId: {
      id = R.id.site_identifier;
      TextView siteIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (siteIdentifier == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_selection_indicator;
      ImageView siteSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectionIndicator == null) {
        break missingId;
      }

      return new SiteItemBinding((ConstraintLayout) rootView, siteContainer, siteIdentifier,
          siteName, siteSelectionIndicator);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
