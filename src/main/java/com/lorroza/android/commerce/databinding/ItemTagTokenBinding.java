/*
 * Binds the item_tag_token layout, a FrameLayout root wrapping one TextView. inflate creates the
 * hierarchy and passes it to bind. With only one child to find, bind does a single lookup and
 * throws a NullPointerException naming tagTokenText if it is absent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemTagTokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTokenText;

  private ItemTagTokenBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTokenText) {
    this.rootView = rootView;
    this.tagTokenText = tagTokenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTokenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTokenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTokenBinding bind(@NonNull View rootView) {
    // One required view, so a plain if replaces the labeled block used when several lookups share
    // one error path.
    int id = R.id.tagTokenText;
    TextView tagTokenText = ViewBindings.findChildViewById(rootView, id);
    if (tagTokenText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout.
    return new ItemTagTokenBinding((FrameLayout) rootView, tagTokenText);
  }
}
