/*
 * Binds the content layout used by ViewFormConversionsSingleDetailsBinding: a LinearLayout root
 * with a RecyclerView under id recyclerView. formConversionsSingleDetailsLayout is the root cast
 * again, so it and getRoot return the same view. The RecyclerView is the only child looked up, and
 * a missing one raises a NullPointerException naming its id.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewFormConversionsSingleDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout formConversionsSingleDetailsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewFormConversionsSingleDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formConversionsSingleDetailsLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.formConversionsSingleDetailsLayout = formConversionsSingleDetailsLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormConversionsSingleDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormConversionsSingleDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater for layout params only; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_form_conversions_single_details_content, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormConversionsSingleDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another class throws ClassCastException
      // whether or not the RecyclerView exists.
      LinearLayout formConversionsSingleDetailsLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewFormConversionsSingleDetailsContentBinding((LinearLayout) rootView,
          formConversionsSingleDetailsLayout, recyclerView);
    }
    // Reached only when recyclerView is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
