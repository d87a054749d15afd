/*
 * Binds the view_set_up_pos layout, a ConstraintLayout root holding an image, header, body text, a
 * setUpPosButton Button, a hideButton TextView and a divider. Both inflate overloads end in bind,
 * which resolves the six children by id in a fixed order and either builds a binding with every
 * field set or throws naming the first id not found.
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

public final class ViewSetUpPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardTopDivider;

  /**
   * Typed as TextView, so any TextView subclass with this id, a Button included, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView hideButton;

  @NonNull
  public final TextView sellInPersonBody;

  @NonNull
  public final TextView sellInPersonHeader;

  @NonNull
  public final ImageView sellInPersonImage;

  @NonNull
  public final Button setUpPosButton;

  private ViewSetUpPosBinding(@NonNull ConstraintLayout rootView, @NonNull View cardTopDivider,
      @NonNull TextView hideButton, @NonNull TextView sellInPersonBody,
      @NonNull TextView sellInPersonHeader, @NonNull ImageView sellInPersonImage,
      @NonNull Button setUpPosButton) {
    this.rootView = rootView;
    this.cardTopDivider = cardTopDivider;
    this.hideButton = hideButton;
    this.sellInPersonBody = sellInPersonBody;
    this.sellInPersonHeader = sellInPersonHeader;
    this.sellInPersonImage = sellInPersonImage;
    this.setUpPosButton = setUpPosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetUpPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetUpPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so one path serves both attach modes;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_set_up_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetUpPosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Lookups go in field-name order; if sellInPersonHeader and setUpPosButton are both missing,
      // the break happens at sellInPersonHeader and only that name is reported.
      id = R.id.cardTopDivider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.hideButton;
      TextView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.sellInPersonBody;
      TextView sellInPersonBody = ViewBindings.findChildViewById(rootView, id);
      if (sellInPersonBody == null) {
        break missingId;
      }

      id = R.id.sellInPersonHeader;
      TextView sellInPersonHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellInPersonHeader == null) {
        break missingId;
      }

      id = R.id.sellInPersonImage;
      ImageView sellInPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (sellInPersonImage == null) {
        break missingId;
      }

      id = R.id.setUpPosButton;
      // The generic lookup is cast to the assigned type, so a view with this id that is not a
      // Button throws ClassCastException instead of the missing-view error below.
      Button setUpPosButton = ViewBindings.findChildViewById(rootView, id);
      if (setUpPosButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ViewSetUpPosBinding((ConstraintLayout) rootView, cardTopDivider, hideButton,
          sellInPersonBody, sellInPersonHeader, sellInPersonImage, setUpPosButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
