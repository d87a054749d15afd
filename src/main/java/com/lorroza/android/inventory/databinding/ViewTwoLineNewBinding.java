/*
 * Binds a row layout with a title, a subtitle and an end icon, all inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate attaches the layout to
 * the parent and passes the parent to bind. bind finds the three views by ID in a fixed order and
 * wraps them in an immutable holder. The first view it cannot find aborts the bind with an
 * exception naming that view's resource ID.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewTwoLineNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView twoLineSubtitle;

  @NonNull
  public final TextView twoLineTitle;

  private ViewTwoLineNewBinding(@NonNull View rootView, @NonNull ImageView endIcon,
      @NonNull TextView twoLineSubtitle, @NonNull TextView twoLineTitle) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.twoLineSubtitle = twoLineSubtitle;
    this.twoLineTitle = twoLineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoLineNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because bind uses the parent itself as the root to search
    // after inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_two_line_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwoLineNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, then subtitle, then title, and the first failure breaks out of this block.
    // For example, if both text views are absent, only twoLineSubtitle is named, because the check
    // stops before the title is looked up.
    missingId: {
      ImageView endIcon = ViewBindings.findChildViewById(rootView, R.id.endIcon);
      if (endIcon == null) {
        id = R.id.endIcon;
        break missingId;
      }
      TextView twoLineSubtitle = ViewBindings.findChildViewById(rootView, R.id.twoLineSubtitle);
      if (twoLineSubtitle == null) {
        id = R.id.twoLineSubtitle;
        break missingId;
      }
      TextView twoLineTitle = ViewBindings.findChildViewById(rootView, R.id.twoLineTitle);
      if (twoLineTitle == null) {
        id = R.id.twoLineTitle;
        break missingId;
      }
      return new ViewTwoLineNewBinding((View) rootView, endIcon, twoLineSubtitle, twoLineTitle);
    }
    // The numeric ID is resolved to its resource name only on failure, so a successful bind never
    // touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
