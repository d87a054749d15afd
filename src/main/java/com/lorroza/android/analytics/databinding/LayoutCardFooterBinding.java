/*
 * Binds the layout_card_footer layout: a FrameLayout root, also exposed as footerContainer,
 * holding the footer TextView. bind casts the root, searches under it for footer_text, and throws
 * a NullPointerException naming that ID when the search returns null. The inflate overloads only
 * build the layout and pass its root to bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class LayoutCardFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView footerText;

  private LayoutCardFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout, not parent, is handed to bind. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the search, so a root of the wrong type fails with ClassCastException
      // first.
      FrameLayout footerContainer = (FrameLayout) rootView;

      // Set before the search so a miss leaves id naming footer_text for the exception message.
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new LayoutCardFooterBinding((FrameLayout) rootView, footerContainer, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
