/*
 * Binds the item_ip_detail_hit layout, a RelativeLayout root holding a FrameLayout, two plain
 * Views and two TextViews, to final fields for direct access. inflate creates the tree and calls
 * bind. bind looks up dot_container, dotView, line, location and timeView in that order and throws
 * a NullPointerException naming the first one missing. The holder is built only when all five are
 * present.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemIpDetailHitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id dot_container; the field name differs from the resource id.
   */
  @NonNull
  public final FrameLayout dotContainer;

  /**
   * dotView and line are typed as plain View, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView timeView;

  private ItemIpDetailHitBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dotContainer, @NonNull View dotView, @NonNull View line,
      @NonNull TextView location, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.dotContainer = dotContainer;
    this.dotView = dotView;
    this.line = line;
    this.location = location;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpDetailHitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpDetailHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_ip_detail_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpDetailHitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // A break exits with id naming the failed lookup; the success path returns from inside the
    // block.
    missingId: {
      id = R.id.dot_container;
      FrameLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemIpDetailHitBinding((RelativeLayout) rootView, dotContainer, dotView, line,
          location, timeView);
    }
    // Example: if location is absent, the first three lookups pass, id holds R.id.location, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
