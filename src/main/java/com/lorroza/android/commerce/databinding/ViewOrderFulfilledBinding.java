/*
 * Holds typed references to the views of the view_order_fulfilled layout, whose root is a
 * MaterialCardView. Both inflate overloads inflate without attaching and then call bind. bind
 * finds three child views by id, in order, and builds the binding only when all three exist. A
 * missing view makes bind throw a NullPointerException that names its resource.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.commerce.R;

public final class ViewOrderFulfilledBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView checkmarkImageView;

  @NonNull
  public final TextView fulfilledOnTextView;

  @NonNull
  public final TextView messageTextView;

  private ViewOrderFulfilledBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView checkmarkImageView, @NonNull TextView fulfilledOnTextView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.checkmarkImageView = checkmarkImageView;
    this.fulfilledOnTextView = fulfilledOnTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderFulfilledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderFulfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The code adds the
    // root itself when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_order_fulfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderFulfilledBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.checkmarkImageView;
      ImageView checkmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImageView == null) {
        break missingId;
      }

      id = R.id.fulfilledOnTextView;
      TextView fulfilledOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (fulfilledOnTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of any other type throws ClassCastException.
      return new ViewOrderFulfilledBinding((MaterialCardView) rootView, checkmarkImageView,
          fulfilledOnTextView, messageTextView);
    }
    // id is the last value assigned before the break. If messageTextView alone is missing, the
    // first two lookups succeed and the message names messageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
