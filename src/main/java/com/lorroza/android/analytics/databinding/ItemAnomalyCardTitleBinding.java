/*
 * Holds typed references to the icon, description and title views of the item_anomaly_card_title
 * layout under its CardView root. inflate builds the tree and then defers to bind. bind looks up
 * anomalyIcon, description and title in that order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class ItemAnomalyCardTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView anomalyIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemAnomalyCardTitleBinding(@NonNull CardView rootView, @NonNull ImageView anomalyIcon,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.anomalyIcon = anomalyIcon;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated CardView; when attachToParent is true, the root
    // is added below as the last child of parent.
    View root = inflater.inflate(R.layout.item_anomaly_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyCardTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Any break leaves the block with id set to the lookup that failed; the success path returns
    // from inside the block, so code after it runs only after a break.
    missingId: {
      id = R.id.anomalyIcon;
      ImageView anomalyIcon = ViewBindings.findChildViewById(rootView, id);
      if (anomalyIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a CardView; giving bind another view type throws
      // ClassCastException.
      return new ItemAnomalyCardTitleBinding((CardView) rootView, anomalyIcon, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
