/*
 * Gives typed access to the eight views of the activity_discount_details layout: a toolbar, title
 * and search text views, a search icon, clear control and search container, a fragment container
 * and a ProgressView, all under a LinearLayout root. inflate builds the layout and passes its root
 * to bind, which resolves each child by id and either returns the binding or throws for the first
 * id missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public final class ActivityDiscountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarSearch;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ProgressView progressContainer;

  /**
   * Typed as a plain View, so any kind of view carrying the searchClear id fits here.
   */
  @NonNull
  public final View searchClear;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDiscountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarSearch,
      @NonNull TextView actionbarTitle,
      @NonNull FragmentContainerView container,
      @NonNull ProgressView progressContainer,
      @NonNull View searchClear,
      @NonNull FrameLayout searchContainer,
      @NonNull ImageView searchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbarSearch = actionbarSearch;
    this.actionbarTitle = actionbarTitle;
    this.container = container;
    this.progressContainer = progressContainer;
    this.searchClear = searchClear;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root and not parent; parent only
    // lends layout params, and the manual attach needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_discount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in the alphabetical order of the ids, and that order decides which missing
      // view is reported: with both searchIcon and toolbar absent, the error names searchIcon.
      id = R.id.actionbarSearch;
      TextView actionbarSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearch == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The snake_case id progress_container is held in the camel-case field progressContainer.
      id = R.id.progress_container;
      ProgressView progressContainer = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.searchClear;
      View searchClear = (View) ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all eight children were found; the root must be a LinearLayout for the
      // cast.
      return new ActivityDiscountDetailsBinding((LinearLayout) rootView, actionbarSearch, actionbarTitle, container, progressContainer, searchClear, searchContainer, searchIcon, toolbar);
    }
    // id holds the last id tried, so the message gives that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
