/*
 * Binds the view_single_line layout's barrier, end icon, title and subtitle to public fields, with
 * the root held only as a plain View. inflate places the layout's views directly inside the
 * required parent and binds to that parent. bind alone can wrap any view that already contains the
 * four IDs. Each lookup must succeed, or a NullPointerException names the first missing ID.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewSingleLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is itself a view, so it is looked up and null-checked like the
   * visible children. A layout without it fails to bind even though it draws nothing.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView singleLineSubtitle;

  @NonNull
  public final TextView singleLineTitle;

  private ViewSingleLineBinding(@NonNull View rootView, @NonNull Barrier endBarrier,
      @NonNull ImageView endIcon, @NonNull TextView singleLineSubtitle,
      @NonNull TextView singleLineTitle) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.endIcon = endIcon;
    this.singleLineSubtitle = singleLineSubtitle;
    this.singleLineTitle = singleLineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it and returns parent. The binding
    // therefore wraps parent, and bind searches parent for every child.
    inflater.inflate(R.layout.view_single_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleLineBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Lookup order is barrier, icon, subtitle, title. If both endIcon and singleLineTitle are
    // absent, the exception names endIcon, because id is left at the first failed lookup.
    missingId: {
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.singleLineSubtitle;
      TextView singleLineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLineSubtitle == null) {
        break missingId;
      }

      id = R.id.singleLineTitle;
      TextView singleLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLineTitle == null) {
        break missingId;
      }

      return new ViewSingleLineBinding(rootView, endBarrier, endIcon, singleLineSubtitle,
          singleLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
