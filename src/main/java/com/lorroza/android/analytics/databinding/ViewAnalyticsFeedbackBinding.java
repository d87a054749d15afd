/*
 * Binds the feedback view's back button, text input and send button after its layout has been
 * attached to a parent, which then serves as the root. Both entry points end in bind, which finds
 * the three views under the root by id and throws, naming the first one it cannot find.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

import java.util.Objects;

public final class ViewAnalyticsFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView feedbackBackButton;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final ImageView feedbackSendButton;

  private ViewAnalyticsFeedbackBinding(@NonNull View rootView,
      @NonNull ImageView feedbackBackButton, @NonNull EditText feedbackInput,
      @NonNull ImageView feedbackSendButton) {
    this.rootView = rootView;
    this.feedbackBackButton = feedbackBackButton;
    this.feedbackInput = feedbackInput;
    this.feedbackSendButton = feedbackSendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflation attaches the layout's views to parent, so binding parent finds them; a null parent
   * throws before inflating.
   */
  @NonNull
  public static ViewAnalyticsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_analytics_feedback, parent);
    return bind(parent);
  }

  /**
   * Ids are checked in the order back button, input, send button; a view found under one of these
   * ids but of another type, such as a plain TextView under feedbackInput, fails with
   * ClassCastException.
   */
  @NonNull
  public static ViewAnalyticsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbackBackButton;
      ImageView feedbackBackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackButton == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackSendButton;
      ImageView feedbackSendButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendButton == null) {
        break missingId;
      }

      return new ViewAnalyticsFeedbackBinding(rootView, feedbackBackButton, feedbackInput,
          feedbackSendButton);
    }
    // Only reached by breaking out, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
