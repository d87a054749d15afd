/*
 * Binds the caption item layout, whose root is a single TextView returned both by getRoot and as
 * captionTextView. Both inflate overloads end in bind, which only checks the root and casts it.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

public final class ItemCaptionTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView captionTextView;

  private ItemCaptionTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView captionTextView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptionTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The addView below
    // attaches only when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_caption_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the field is the root itself, and a root of another type throws
    // ClassCastException.
    TextView captionTextView = (TextView) rootView;

    return new ItemCaptionTextViewBinding((TextView) rootView, captionTextView);
  }
}
