/*
 * Binds the item_anomaly_feedback layout, a ConstraintLayout holding a question TextView and two
 * ImageButtons, to final fields so callers can set text and attach click handling without their
 * own lookups. inflate creates the tree and calls bind. bind checks feedbackQuestion, thumbsDown
 * and thumbsUp in that order and throws a NullPointerException naming the first missing id, so no
 * half-filled holder is ever built.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemAnomalyFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  public final ImageButton thumbsDown;

  @NonNull
  public final ImageButton thumbsUp;

  private ItemAnomalyFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackQuestion, @NonNull ImageButton thumbsDown,
      @NonNull ImageButton thumbsUp) {
    this.rootView = rootView;
    this.feedbackQuestion = feedbackQuestion;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the ConstraintLayout itself is returned and passed
    // to bind; attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.item_anomaly_feedback, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.feedbackQuestion;
      TextView feedbackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestion == null) {
        break missingId;
      }

      id = R.id.thumbsDown;
      // The lookup returns null for an absent id, but throws ClassCastException if the id names a
      // view that is not an ImageButton.
      ImageButton thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      ImageButton thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemAnomalyFeedbackBinding((ConstraintLayout) rootView, feedbackQuestion,
          thumbsDown, thumbsUp);
    }
    // Example: if thumbsUp were absent, id would hold R.id.thumbsUp here and the message would end
    // with its resource name, such as <package>:id/thumbsUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
