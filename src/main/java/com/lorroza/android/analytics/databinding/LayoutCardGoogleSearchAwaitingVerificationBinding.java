/*
 * Binds the layout_card_google_search_awaiting_verification layout, a LinearLayout root holding a
 * message TextView and a Button. bind searches under the root for awaitingMessage, casts the root
 * for use as cardAwaitingVerification, then searches for learnMoreAwaitingVerificationButton. The
 * first ID not found ends the labelled block and is named in a NullPointerException. Both inflate
 * overloads end in bind, so these checks apply to every inflated card.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class LayoutCardGoogleSearchAwaitingVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awaitingMessage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout cardAwaitingVerification;

  @NonNull
  public final Button learnMoreAwaitingVerificationButton;

  private LayoutCardGoogleSearchAwaitingVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awaitingMessage, @NonNull LinearLayout cardAwaitingVerification,
      @NonNull Button learnMoreAwaitingVerificationButton) {
    this.rootView = rootView;
    this.awaitingMessage = awaitingMessage;
    this.cardAwaitingVerification = cardAwaitingVerification;
    this.learnMoreAwaitingVerificationButton = learnMoreAwaitingVerificationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardGoogleSearchAwaitingVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardGoogleSearchAwaitingVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself reaches bind rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_google_search_awaiting_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardGoogleSearchAwaitingVerificationBinding bind(@NonNull View rootView) {
    // id tracks the ID last searched. If awaitingMessage is present but the button is not, id is
    // R.id.learnMoreAwaitingVerificationButton when the block is left, and that name goes into the
    // message.
    int id;
    missingId: {
      id = R.id.awaitingMessage;
      TextView awaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (awaitingMessage == null) {
        break missingId;
      }

      // The root cast sits between the two searches, so a missing awaitingMessage is reported
      // before a root of the wrong type would throw ClassCastException.
      LinearLayout cardAwaitingVerification = (LinearLayout) rootView;

      id = R.id.learnMoreAwaitingVerificationButton;
      Button learnMoreAwaitingVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreAwaitingVerificationButton == null) {
        break missingId;
      }

      return new LayoutCardGoogleSearchAwaitingVerificationBinding((LinearLayout) rootView,
          awaitingMessage, cardAwaitingVerification, learnMoreAwaitingVerificationButton);
    }
    // getResourceName turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
