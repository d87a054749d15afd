/*
 * Binds the suggestion item layout, whose root is a single Button exposed both through getRoot and
 * as buttonText. The no-parent inflate forwards to the three-argument one, which inflates the
 * layout, optionally attaches it and calls bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlogPostAiWriterSuggestionBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button buttonText;

  private ItemBlogPostAiWriterSuggestionBinding(@NonNull Button rootView,
      @NonNull Button buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostAiWriterSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostAiWriterSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here because attachToRoot is false; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blog_post_ai_writer_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostAiWriterSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // buttonText is the root Button itself, not a child, and a root of any other type fails this
    // cast.
    Button buttonText = (Button) rootView;

    return new ItemBlogPostAiWriterSuggestionBinding((Button) rootView, buttonText);
  }
}
