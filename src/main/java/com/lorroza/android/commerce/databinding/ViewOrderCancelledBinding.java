/*
 * Binds view_order_cancelled, a MaterialCardView holding a cancelled-on text, an info image and a
 * message text. inflate creates the card and optionally adds it to a parent, and bind resolves the
 * three children by id. bind either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.commerce.R;

public final class ViewOrderCancelledBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView cancelledOnTextView;

  public final ImageView infoImageView;

  public final TextView messageTextView;

  private ViewOrderCancelledBinding(MaterialCardView rootView,
      TextView cancelledOnTextView, ImageView infoImageView,
      TextView messageTextView) {
    this.rootView = rootView;
    this.cancelledOnTextView = cancelledOnTextView;
    this.infoImageView = infoImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ViewOrderCancelledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderCancelledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only provides layout params for the card.
    View root = inflater.inflate(R.layout.view_order_cancelled, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderCancelledBinding bind(View rootView) {
    int id;
    // The labelled block groups the three lookups, so any break skips the constructor and goes
    // straight to the error.
    missingId: {
      id = R.id.cancelledOnTextView;
      TextView cancelledOnTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelledOnTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      // A view under infoImageView that is not an ImageView throws ClassCastException rather than
      // a missing-id error.
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewOrderCancelledBinding((MaterialCardView) rootView, cancelledOnTextView,
          infoImageView, messageTextView);
    }
    // Example: if infoImageView is missing, id is R.id.infoImageView, messageTextView is never
    // searched, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
