/*
 * Binds the text block item layout: a FrameLayout root, also exposed as textBlockView, that must
 * contain a TextBlockWebView with ID webView. inflate inflates and optionally attaches the layout.
 * bind then casts the root and looks up the web view, throwing with the resource name if the web
 * view is absent.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.blogeditor.TextBlockWebView;

public final class ItemBlogPostBlockTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout textBlockView;

  @NonNull
  public final TextBlockWebView webView;

  private ItemBlogPostBlockTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout textBlockView, @NonNull TextBlockWebView webView) {
    this.rootView = rootView;
    this.textBlockView = textBlockView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_blog_post_block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBlockTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    missingId: {
      // The root cast happens before id is first set, so a non-FrameLayout root throws
      // ClassCastException instead of the missing-view message.
      FrameLayout textBlockView = (FrameLayout) rootView;

      // This is the only lookup, so reaching the throw below always reports R.id.webView.
      id = R.id.webView;
      TextBlockWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemBlogPostBlockTextBinding((FrameLayout) rootView, textBlockView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
