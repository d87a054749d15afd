/*
 * Binds the empty-sites layout: a LinearLayout root with three TextViews for a label, a log-out
 * entry and body text. inflate loads the layout and hands its root to bind. bind looks up each
 * TextView in turn and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class LayoutSitesEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final TextView emptyListLogOut;

  @NonNull
  public final TextView emptyListText;

  /**
   * This is the same object as rootView. The layout root carries this id, so bind takes it by cast
   * instead of by lookup.
   */
  @NonNull
  public final LinearLayout sitesEmptyList;

  private LayoutSitesEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyListLabel, @NonNull TextView emptyListLogOut,
      @NonNull TextView emptyListText, @NonNull LinearLayout sitesEmptyList) {
    this.rootView = rootView;
    this.emptyListLabel = emptyListLabel;
    this.emptyListLogOut = emptyListLogOut;
    this.emptyListText = emptyListText;
    this.sitesEmptyList = sitesEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSitesEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSitesEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // return value stays the layout root. addView then attaches only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sites_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSitesEmptyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.emptyListLogOut;
      TextView emptyListLogOut = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLogOut == null) {
        break missingId;
      }

      id = R.id.emptyListText;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root cannot be found
      // by id and is reused here. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout sitesEmptyList = (LinearLayout) rootView;

      return new LayoutSitesEmptyListBinding((LinearLayout) rootView, emptyListLabel,
          emptyListLogOut, emptyListText, sitesEmptyList);
    }
    // id still holds the last id tried. If emptyListLabel and emptyListLogOut are found but
    // emptyListText is missing, the message ends in the resource name of R.id.emptyListText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
