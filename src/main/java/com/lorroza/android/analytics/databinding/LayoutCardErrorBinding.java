/*
 * Binds the layout_card_error layout: a FrameLayout root, also exposed as cardError, holding a
 * TextView for the error text. bind casts the root, then searches under it for card_error_message.
 * If that view is missing, bind throws a NullPointerException carrying the ID's resource name.
 * Both inflate overloads end in bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class LayoutCardErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout cardError;

  @NonNull
  public final TextView cardErrorMessage;

  private LayoutCardErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardError,
      @NonNull TextView cardErrorMessage) {
    this.rootView = rootView;
    this.cardError = cardError;
    this.cardErrorMessage = cardErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout as the returned view. The optional
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before the child
      // search runs.
      FrameLayout cardError = (FrameLayout) rootView;

      // Recording the ID before searching lets the code after the block report card_error_message
      // by name when it is absent.
      id = R.id.card_error_message;
      TextView cardErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorMessage == null) {
        break missingId;
      }

      return new LayoutCardErrorBinding((FrameLayout) rootView, cardError, cardErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
