/*
 * Binds the view_support layout, a ConstraintLayout root with a divider, an image, a header, a
 * body text and a link Button. Both inflate overloads defer to bind, which finds the five children
 * in field-name order and throws naming the first one absent, so a returned binding has every
 * field non-null.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ViewSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardTopDivider;

  /**
   * Must be a Button in the layout; a plain TextView with this id would fail the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final Button link;

  @NonNull
  public final TextView sellInPersonBody;

  @NonNull
  public final TextView supportHeader;

  @NonNull
  public final ImageView supportImage;

  private ViewSupportBinding(@NonNull ConstraintLayout rootView, @NonNull View cardTopDivider,
      @NonNull Button link, @NonNull TextView sellInPersonBody, @NonNull TextView supportHeader,
      @NonNull ImageView supportImage) {
    this.rootView = rootView;
    this.cardTopDivider = cardTopDivider;
    this.link = link;
    this.sellInPersonBody = sellInPersonBody;
    this.supportHeader = supportHeader;
    this.supportImage = supportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; nothing is added to any parent, so the caller places getRoot itself.
   */
  @NonNull
  public static ViewSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps one code path for both attach modes;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // With several children missing, only the first in this order is reported, for example link
      // ahead of supportImage.
      id = R.id.cardTopDivider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.link;
      Button link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.sellInPersonBody;
      TextView sellInPersonBody = ViewBindings.findChildViewById(rootView, id);
      if (sellInPersonBody == null) {
        break missingId;
      }

      id = R.id.supportHeader;
      TextView supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }

      id = R.id.supportImage;
      // The last lookup; reaching the return below means all five children were found.
      ImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException only after
      // every child was found.
      return new ViewSupportBinding((ConstraintLayout) rootView, cardTopDivider, link,
          sellInPersonBody, supportHeader, supportImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
