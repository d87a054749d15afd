/*
 * Binds the content section of the popular content details screen: a LinearLayout root wrapping a
 * TableView. ViewPopularContentDetailsBinding passes the view it finds under the content id to
 * bind here. The inflate overloads serve callers that build the section on its own.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewPopularContentDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popularContentDetailWrapper;

  @NonNull
  public final TableView table;

  private ViewPopularContentDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popularContentDetailWrapper, @NonNull TableView table) {
    this.rootView = rootView;
    this.popularContentDetailWrapper = popularContentDetailWrapper;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopularContentDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopularContentDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so the value passed
    // to bind is the section root, not parent.
    View root = inflater.inflate(R.layout.view_popular_content_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopularContentDetailsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The wrapper is the root itself, so popularContentDetailWrapper and getRoot return the same
      // LinearLayout. A root of another type throws ClassCastException here.
      LinearLayout popularContentDetailWrapper = (LinearLayout) rootView;

      id = R.id.table;
      TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new ViewPopularContentDetailsContentBinding((LinearLayout) rootView,
          popularContentDetailWrapper, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
