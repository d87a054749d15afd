/*
 * Binds the feedback card layout: a ConstraintLayout root with header, title and subtitle
 * TextViews, a MenuView, three Buttons (negative, neutral, positive) and four divider views. bind
 * looks up the eleven children in a fixed alphabetical order and returns the binding only when all
 * are present. Otherwise it names the first missing id in a NullPointerException. The inflate
 * overloads load the layout and delegate to bind, optionally attaching the result to a parent.
 */
package com.lorroza.android.squarespaceapp.databinding;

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

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.MenuView;

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four dividers are typed as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View cardTopDivider;

  @NonNull
  public final MenuView feedbackMenu;

  @NonNull
  public final TextView feedbackSubtitle;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView header;

  /**
   * A view under a Button field's id must be a Button or a subclass of it, or the lookup
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final View negativeNeutralDivider;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final View neutralPositiveDivider;

  @NonNull
  public final Button positiveButton;

  private ViewFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonDivider,
      @NonNull View cardTopDivider, @NonNull MenuView feedbackMenu,
      @NonNull TextView feedbackSubtitle, @NonNull TextView feedbackTitle, @NonNull TextView header,
      @NonNull Button negativeButton, @NonNull View negativeNeutralDivider,
      @NonNull Button neutralButton, @NonNull View neutralPositiveDivider,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.cardTopDivider = cardTopDivider;
    this.feedbackMenu = feedbackMenu;
    this.feedbackSubtitle = feedbackSubtitle;
    this.feedbackTitle = feedbackTitle;
    this.header = header;
    this.negativeButton = negativeButton;
    this.negativeNeutralDivider = negativeNeutralDivider;
    this.neutralButton = neutralButton;
    this.neutralPositiveDivider = neutralPositiveDivider;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root instead of the parent,
    // so bind receives the view it casts. The parent still supplies layout parameters, and
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookup order decides only which id gets reported. If both header and positiveButton are
    // missing, the message names header because header is checked first.
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.cardTopDivider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.feedbackMenu;
      MenuView feedbackMenu = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMenu == null) {
        break missingId;
      }

      id = R.id.feedbackSubtitle;
      TextView feedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negativeNeutralDivider;
      View negativeNeutralDivider = ViewBindings.findChildViewById(rootView, id);
      if (negativeNeutralDivider == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.neutralPositiveDivider;
      View neutralPositiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (neutralPositiveDivider == null) {
        break missingId;
      }

      // If every other child is found but positiveButton is absent, the ten views already found
      // are dropped, and id is R.id.positiveButton at the break.
      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. The argument
      // order must match the constructor's parameter order: several arguments share the View,
      // TextView or Button type and would still compile if swapped.
      return new ViewFeedbackBinding((ConstraintLayout) rootView, buttonDivider, cardTopDivider,
          feedbackMenu, feedbackSubtitle, feedbackTitle, header, negativeButton,
          negativeNeutralDivider, neutralButton, neutralPositiveDivider, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
