/*
 * Wraps the item_anomaly_pages layout, a LinearLayout root with one required TextView named pages,
 * so callers get that view without a lookup of their own; inflate creates the tree and bind checks
 * for the single child.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemAnomalyPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pages;

  private ItemAnomalyPagesBinding(@NonNull LinearLayout rootView, @NonNull TextView pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned LinearLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_anomaly_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyPagesBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a missing pages view is reported
    // directly.
    int id = R.id.pages;
    TextView pages = ViewBindings.findChildViewById(rootView, id);
    if (pages == null) {
      // Puts the full resource name of the missing id into the message, such as
      // <package>:id/pages.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if bind is given a root that is not a LinearLayout.
    return new ItemAnomalyPagesBinding((LinearLayout) rootView, pages);
  }
}
