/*
 * Binds the activity_startup layout to a holder that exposes its progress bar. inflate builds the
 * layout and hands the root to bind, which looks up the bar by id and throws, naming the missing
 * resource, if the bar is absent.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * Binding class for the activity_startup layout.
 */
public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar startupProgressBar;

  private ActivityStartupBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar startupProgressBar) {
    this.rootView = rootView;
    this.startupProgressBar = startupProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false yields layout params for that parent
    // and leaves the attach to the next step.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.startupProgressBar;
      ProgressBar startupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (startupProgressBar == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the bar was found.
      return new ActivityStartupBinding((ConstraintLayout) rootView, startupProgressBar);
    }
    // This line is reached only through the break above, so id is the progress bar's id and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
