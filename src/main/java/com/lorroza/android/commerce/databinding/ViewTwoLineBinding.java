/*
 * Binds the view_two_line layout's end icon and its title and subtitle TextViews, with the root
 * held as a plain View. inflate attaches the layout's views to a required parent and binds to that
 * parent. bind resolves the three IDs in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewTwoLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView twoLineSubtitle;

  @NonNull
  public final TextView twoLineTitle;

  private ViewTwoLineBinding(@NonNull View rootView, @NonNull ImageView endIcon,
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
  public static ViewTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as the root, the inflated children join parent directly and parent
    // is returned. That is why bind is called on parent.
    inflater.inflate(R.layout.view_two_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwoLineBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // The order is endIcon, then twoLineSubtitle, then twoLineTitle. If only the title is missing,
    // both earlier lookups succeed and id ends at R.id.twoLineTitle for the message.
    missingId: {
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.twoLineSubtitle;
      TextView twoLineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (twoLineSubtitle == null) {
        break missingId;
      }

      id = R.id.twoLineTitle;
      TextView twoLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTitle == null) {
        break missingId;
      }

      return new ViewTwoLineBinding(rootView, endIcon, twoLineSubtitle, twoLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
