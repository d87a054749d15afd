/*
 * Connects the activity_feedback_submit layout to typed references for the description text, the
 * feedback input, the progress bar and the themed toolbar. inflate creates the views from the
 * layout resource and hands the root to bind, which finds each child by id below the root. The
 * binding is built only when all four exist. The feedback input is typed as a TextView, so any
 * TextView subclass in the layout satisfies it.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

/**
 * Binding class for the activity_feedback_submit layout.
 */
public final class ActivityFeedbackSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView feedbackInput;

  @NonNull
  public final ProgressBar feedbackProgressBar;

  @NonNull
  public final ThemedToolbar themedToolbar;

  /**
   * Only bind reaches this, once every lookup returned a view, so no field is null.
   */
  private ActivityFeedbackSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView feedbackInput, @NonNull ProgressBar feedbackProgressBar, @NonNull ThemedToolbar themedToolbar) {
    this.rootView = rootView;
    this.description = description;
    this.feedbackInput = feedbackInput;
    this.feedbackProgressBar = feedbackProgressBar;
    this.themedToolbar = themedToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and addView below attaches when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before every lookup, so breaking out leaves the id of the first missing view.
    // For example, R.id.feedbackInput is reported when only the description was found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      TextView feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackProgressBar;
      ProgressBar feedbackProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackProgressBar == null) {
        break missingId;
      }

      id = R.id.themedToolbar;
      ThemedToolbar themedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (themedToolbar == null) {
        break missingId;
      }

      return new ActivityFeedbackSubmitBinding((LinearLayout) rootView, description, feedbackInput, feedbackProgressBar, themedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
