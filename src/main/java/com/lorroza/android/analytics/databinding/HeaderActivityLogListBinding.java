/*
 * Binds the header_activity_log_list layout, a FrameLayout root with one TextView child exposed as
 * dateView. The inflate methods build the root, attach it if asked, and call bind, which throws a
 * NullPointerException naming date_view if that child is absent.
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

public final class HeaderActivityLogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the end-of-list holder, this dateView is a child of the root, not the root itself.
   */
  @NonNull
  public final TextView dateView;

  private HeaderActivityLogListBinding(@NonNull FrameLayout rootView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActivityLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since the
    // add below dereferences it.
    View root = inflater.inflate(R.layout.header_activity_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActivityLogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child; its absence sends control to the throw after the block
      // with id still set to R.id.date_view.
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new HeaderActivityLogListBinding((FrameLayout) rootView, dateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
