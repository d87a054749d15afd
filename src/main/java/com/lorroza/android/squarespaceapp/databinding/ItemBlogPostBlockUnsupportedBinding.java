/*
 * Binds the layout shown for an unsupported block: a FrameLayout root, also exposed as
 * unsupportedBlockView, holding title and description TextViews. inflate inflates the layout,
 * attaches it if asked and calls bind. bind looks up description first and then title, and throws
 * with the name of the first ID not found.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlogPostBlockUnsupportedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout unsupportedBlockView;

  private ItemBlogPostBlockUnsupportedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull FrameLayout unsupportedBlockView) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.unsupportedBlockView = unsupportedBlockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBlockUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBlockUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-based layout params without attaching;
    // the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_blog_post_block_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBlockUnsupportedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below; reaching the return means both
    // TextViews were found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException rather than reaching the missing-view message.
      FrameLayout unsupportedBlockView = (FrameLayout) rootView;

      return new ItemBlogPostBlockUnsupportedBinding((FrameLayout) rootView, description, title,
          unsupportedBlockView);
    }
    // If both TextViews are absent, description is checked first, so the message names
    // R.id.description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
