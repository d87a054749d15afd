/*
 * Binds the layout_card_empty layout: a FrameLayout root, also exposed as cardEmpty, holding a
 * TextView for the message. Either inflate overload builds the layout and calls bind. bind casts
 * the root and then searches under it for card_empty_message, throwing a NullPointerException that
 * names the ID if it is not there.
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

public final class LayoutCardEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout cardEmpty;

  @NonNull
  public final TextView cardEmptyMessage;

  private LayoutCardEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardEmpty,
      @NonNull TextView cardEmptyMessage) {
    this.rootView = rootView;
    this.cardEmpty = cardEmpty;
    this.cardEmptyMessage = cardEmptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root and not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before the message view is searched for.
      FrameLayout cardEmpty = (FrameLayout) rootView;

      // id is set just before the search so that, on a miss, the message built after the block
      // names card_empty_message.
      id = R.id.card_empty_message;
      TextView cardEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyMessage == null) {
        break missingId;
      }

      return new LayoutCardEmptyBinding((FrameLayout) rootView, cardEmpty, cardEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
