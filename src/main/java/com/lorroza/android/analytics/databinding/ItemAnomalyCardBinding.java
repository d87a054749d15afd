/*
 * Binds the item_anomaly_card layout, whose root is a CardView, to four typed child fields: a
 * ChangeIndicatorView, an ImageView and two TextViews. Callers either inflate through one of the
 * inflate overloads or wrap an already inflated tree with bind. Both paths end in bind, which
 * resolves the children by id and throws a NullPointerException naming the first missing id.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

public final class ItemAnomalyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChangeIndicatorView changeIndicatorView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private ItemAnomalyCardBinding(@NonNull CardView rootView,
      @NonNull ChangeIndicatorView changeIndicatorView, @NonNull TextView description,
      @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeIndicatorView = changeIndicatorView;
    this.description = description;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back; parent still
    // provides layout params, and the addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_anomaly_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.changeIndicatorView;
      // The lookup result is assigned directly to the ChangeIndicatorView type. If the view with
      // this id is of another class, the assignment throws ClassCastException instead of returning
      // null.
      ChangeIndicatorView changeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (changeIndicatorView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a CardView.
      return new ItemAnomalyCardBinding((CardView) rootView, changeIndicatorView, description,
          imageView, title);
    }
    // id still holds the first id whose lookup returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
