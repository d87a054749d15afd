/*
 * Binds the views of the item_activity_log_list layout to typed final fields, so callers reach ten
 * child views and the ConstraintLayout root without their own lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each required child by id in a fixed
 * order and builds the holder only when all of them are found. If any child is missing, bind
 * throws a NullPointerException naming the first absent id, so a layout edit that drops or renames
 * one of these ids fails at bind time rather than at first use.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemActivityLogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View dotView;

  @NonNull
  public final FrameLayout flagContainer;

  @NonNull
  public final TextView flagView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView ipView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView location;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind casts the root view itself
   * into this field instead of looking it up among the children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so instances come only from bind, which has already found every argument and cast it
   * to its declared type.
   */
  private ItemActivityLogListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View dotView, @NonNull FrameLayout flagContainer, @NonNull TextView flagView,
      @NonNull Guideline guideline2, @NonNull TextView ipView, @NonNull View line,
      @NonNull TextView location, @NonNull ConstraintLayout root, @NonNull TextView target,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dotView = dotView;
    this.flagContainer = flagContainer;
    this.flagView = flagView;
    this.guideline2 = guideline2;
    this.ipView = ipView;
    this.line = line;
    this.location = location;
    this.root = root;
    this.target = target;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and no layout params
    // taken from one; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout params, and
    // bind always receives the inflated layout root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_activity_log_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; a null parent with true
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityLogListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Labeled block: each break jumps past the constructor call to the error code, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      FrameLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.flagView;
      TextView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ipView;
      TextView ipView = ViewBindings.findChildViewById(rootView, id);
      if (ipView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root view itself becomes root; this cast throws ClassCastException if bind is given a
      // view that is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ItemActivityLogListBinding((ConstraintLayout) rootView, chevron, dotView,
          flagContainer, flagView, guideline2, ipView, line, location, root, target, timeView);
    }
    // Turns the failed id into its full resource name for the message, for example
    // <package>:id/flagView for a missing flagView. Lookups run in field order, so when several
    // ids are missing only the first one checked is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
