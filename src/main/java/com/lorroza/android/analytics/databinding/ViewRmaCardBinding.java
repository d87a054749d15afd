/*
 * Binds the view_rma_card layout, a ConstraintLayout card with a title, a message, an image button
 * for dismissing and three rating buttons: happy, meh and unhappy. inflate builds the tree and
 * passes its root to bind, which looks up the six children by id. If one is absent, bind fails at
 * once with a NullPointerException naming the first missing child. The resulting fields are final
 * and all point into that one view tree.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewRmaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final Button happyButton;

  @NonNull
  public final Button mehButton;

  @NonNull
  public final Button unhappyButton;

  /**
   * Called only from bind after all six lookups succeed, so no field is ever null.
   */
  private ViewRmaCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardMessage,
      @NonNull TextView cardTitle, @NonNull ImageButton dismissButton, @NonNull Button happyButton,
      @NonNull Button mehButton, @NonNull Button unhappyButton) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.dismissButton = dismissButton;
    this.happyButton = happyButton;
    this.mehButton = mehButton;
    this.unhappyButton = unhappyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRmaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always receives the inflated root rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rma_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRmaCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. If both card texts are missing, only card_message is reported,
      // because the first break ends the block.
      id = R.id.card_message;
      TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.happyButton;
      Button happyButton = ViewBindings.findChildViewById(rootView, id);
      if (happyButton == null) {
        break missingId;
      }

      id = R.id.mehButton;
      Button mehButton = ViewBindings.findChildViewById(rootView, id);
      if (mehButton == null) {
        break missingId;
      }

      id = R.id.unhappyButton;
      Button unhappyButton = ViewBindings.findChildViewById(rootView, id);
      if (unhappyButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewRmaCardBinding((ConstraintLayout) rootView, cardMessage, cardTitle,
          dismissButton, happyButton, mehButton, unhappyButton);
    }
    // Only a break from the block reaches this line, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
