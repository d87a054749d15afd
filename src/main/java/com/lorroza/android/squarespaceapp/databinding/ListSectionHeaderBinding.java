/*
 * Binds the list section header: a LinearLayout root, also exposed as headerContainer, with a
 * header TextView and two spacer views. bind checks expandedToolbarSpacer, headerText and spacer
 * in that order and throws a NullPointerException naming the first one absent. The inflate
 * overloads load the layout and delegate to bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View expandedToolbarSpacer;

  /**
   * This is the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View spacer;

  private ListSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View expandedToolbarSpacer, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerText, @NonNull View spacer) {
    this.rootView = rootView;
    this.expandedToolbarSpacer = expandedToolbarSpacer;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header root, not the parent. The parent
    // still lends layout parameters, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.expandedToolbarSpacer;
      View expandedToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (expandedToolbarSpacer == null) {
        break missingId;
      }

      // The root itself is the header container, and findChildViewById searches only beneath the
      // root, so the container is obtained by cast. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ListSectionHeaderBinding((LinearLayout) rootView, expandedToolbarSpacer,
          headerContainer, headerText, spacer);
    }
    // If expandedToolbarSpacer and headerText are present but spacer is not, id equals R.id.spacer
    // at the break, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
