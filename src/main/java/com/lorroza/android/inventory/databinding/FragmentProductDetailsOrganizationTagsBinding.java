/*
 * Binds the tag-entry layout, whose root is a LinearLayout, to typed fields for a token text view
 * and a suggestions list. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by ID and throws if one is absent, so a returned binding always
 * holds non-null views.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.legacy.TagTokenCompleteTextView;

public final class FragmentProductDetailsOrganizationTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTokenCompleteTextView tagEntryView;

  @NonNull
  public final ListView tagSuggestionsListView;

  private FragmentProductDetailsOrganizationTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TagTokenCompleteTextView tagEntryView, @NonNull ListView tagSuggestionsListView) {
    this.rootView = rootView;
    this.tagEntryView = tagEntryView;
    this.tagSuggestionsListView = tagSuggestionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsOrganizationTagsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationTagsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The addView below then attaches it only when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details_organization_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationTagsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the first child not found.
    // Lookups run in field order, tag entry before suggestions.
    missingId: {
      id = R.id.tagEntryView;
      TagTokenCompleteTextView tagEntryView = ViewBindings.findChildViewById(rootView, id);
      if (tagEntryView == null) {
        break missingId;
      }

      id = R.id.tagSuggestionsListView;
      ListView tagSuggestionsListView = ViewBindings.findChildViewById(rootView, id);
      if (tagSuggestionsListView == null) {
        break missingId;
      }

      return new FragmentProductDetailsOrganizationTagsBinding((LinearLayout) rootView, tagEntryView,
          tagSuggestionsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
