/*
 * Binds an order history row: a LinearLayout root with a description TextView and an info
 * TextView. inflate creates the item_order_history layout and passes the root to bind. bind looks
 * up the description and then the info view, and either returns a binding holding both or throws,
 * naming the first missing ID.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyDescription;

  @NonNull
  public final TextView historyInfo;

  private ItemOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyDescription, @NonNull TextView historyInfo) {
    this.rootView = rootView;
    this.historyDescription = historyDescription;
    this.historyInfo = historyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always gets the row root; it is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup to one error path, with id naming the view that
    // was being searched.
    missingId: {
      id = R.id.historyDescription;
      TextView historyDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyDescription == null) {
        break missingId;
      }

      // This lookup runs only when historyDescription was found, so a row missing both views
      // reports historyDescription.
      id = R.id.historyInfo;
      TextView historyInfo = ViewBindings.findChildViewById(rootView, id);
      if (historyInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The two TextViews are passed in constructor
      // order.
      return new ItemOrderHistoryBinding((LinearLayout) rootView, historyDescription, historyInfo);
    }
    // The integer ID is turned into its resource name so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
