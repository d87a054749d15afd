/*
 * Binds the view_progress_indicator layout to a FrameLayout root and one required TextView child.
 * Both inflate overloads create the views and delegate to bind. bind looks the child up by ID and
 * either returns a binding or throws a NullPointerException that names the missing ID.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView progressIndicatorItemView;

  private ViewProgressIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView progressIndicatorItemView) {
    this.rootView = rootView;
    this.progressIndicatorItemView = progressIndicatorItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent contribute layout params even when the caller only
    // wants the view detached. If attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressIndicatorBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // The labelled block is exited with break as soon as a lookup returns null. That skips the
    // return and falls through to the exception, with id still holding the ID that failed.
    missingId: {
      id = R.id.progressIndicatorItemView;
      TextView progressIndicatorItemView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorItemView == null) {
        break missingId;
      }

      return new ViewProgressIndicatorBinding((FrameLayout) rootView, progressIndicatorItemView);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // the name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
