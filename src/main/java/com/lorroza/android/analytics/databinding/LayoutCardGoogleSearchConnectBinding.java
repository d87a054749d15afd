/*
 * Binds the layout_card_google_search_connect layout, a ConstraintLayout root with a message
 * TextView and two Buttons. bind casts the root, which also serves as cardGoogleSearchConnect. It
 * then searches under the root for connectButton, connectMessage and learnMoreConnectButton in
 * that order, throwing a NullPointerException that names the first one not found. The inflate
 * overloads only build the layout and hand its root to bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class LayoutCardGoogleSearchConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cardGoogleSearchConnect;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView connectMessage;

  @NonNull
  public final Button learnMoreConnectButton;

  private LayoutCardGoogleSearchConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardGoogleSearchConnect, @NonNull Button connectButton,
      @NonNull TextView connectMessage, @NonNull Button learnMoreConnectButton) {
    this.rootView = rootView;
    this.cardGoogleSearchConnect = cardGoogleSearchConnect;
    this.connectButton = connectButton;
    this.connectMessage = connectMessage;
    this.learnMoreConnectButton = learnMoreConnectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardGoogleSearchConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardGoogleSearchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout, not parent, is what bind receives. The
    // later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_google_search_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardGoogleSearchConnectBinding bind(@NonNull View rootView) {
    // id follows the search order. With connectButton present and connectMessage missing, the
    // block is left with id at R.id.connectMessage, and learnMoreConnectButton is never searched.
    int id;
    missingId: {
      // The cast runs before any search, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout cardGoogleSearchConnect = (ConstraintLayout) rootView;

      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connectMessage;
      TextView connectMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectMessage == null) {
        break missingId;
      }

      id = R.id.learnMoreConnectButton;
      Button learnMoreConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreConnectButton == null) {
        break missingId;
      }

      return new LayoutCardGoogleSearchConnectBinding((ConstraintLayout) rootView,
          cardGoogleSearchConnect, connectButton, connectMessage, learnMoreConnectButton);
    }
    // getResourceName turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
