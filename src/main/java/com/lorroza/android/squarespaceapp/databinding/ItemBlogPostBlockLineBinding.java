/*
 * Binds the line block item layout, whose root FrameLayout has no children to look up and is
 * exposed both by getRoot and as lineBlockView. inflate inflates the layout, attaches it when
 * asked and calls bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlogPostBlockLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lineBlockView;

  private ItemBlogPostBlockLineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lineBlockView) {
    this.rootView = rootView;
    this.lineBlockView = lineBlockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBlockLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBlockLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only informs layout params; an attachToParent of true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_blog_post_block_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBlockLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and the cast throws if the layout root is not a
    // FrameLayout.
    FrameLayout lineBlockView = (FrameLayout) rootView;

    return new ItemBlogPostBlockLineBinding((FrameLayout) rootView, lineBlockView);
  }
}
