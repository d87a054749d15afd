/*
 * Binds the fragment_customer_tags layout: a LinearLayout root with a TagTokenCompleteTextView and
 * a ListView found by ID. The inflate overloads build the tree and delegate to bind, which looks
 * the two children up in turn and leaves the labeled block at the first one not found. The binding
 * is built only when both are present; otherwise the missing ID's resource name goes into a
 * NullPointerException.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.ui.view.TagTokenCompleteTextView;

public final class FragmentCustomerTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTokenCompleteTextView tagsContainer;

  @NonNull
  public final ListView tagsList;

  private FragmentCustomerTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TagTokenCompleteTextView tagsContainer, @NonNull ListView tagsList) {
    this.rootView = rootView;
    this.tagsContainer = tagsContainer;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerTagsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tagsContainer;
      // findChildViewById is generic, so a view with this ID but another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      TagTokenCompleteTextView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tagsList;
      ListView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new FragmentCustomerTagsBinding((LinearLayout) rootView, tagsContainer, tagsList);
    }
    // Example: if tagsContainer is found but tagsList is not, id still holds R.id.tagsList, so
    // that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
