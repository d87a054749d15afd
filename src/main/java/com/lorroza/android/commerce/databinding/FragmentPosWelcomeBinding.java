/*
 * Wraps the inflated welcome layout, rooted in a ConstraintLayout, with typed fields for two
 * buttons, an image and two text views. inflate creates the view tree and passes its root to bind.
 * bind finds each view by id or throws naming the first one missing, and only then calls the
 * private constructor. So every field of an instance is set and non-null.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorroza.android.commerce.R;

public final class FragmentPosWelcomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final MaterialButton skipPosButton;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeSubtitle;

  @NonNull
  public final TextView welcomeTitle;

  private FragmentPosWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton getStartedButton, @NonNull MaterialButton skipPosButton,
      @NonNull ImageView welcomeImage, @NonNull TextView welcomeSubtitle,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.skipPosButton = skipPosButton;
    this.welcomeImage = welcomeImage;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs; attachment, if
    // asked for, is done by hand next.
    View root = inflater.inflate(R.layout.fragment_pos_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Setting id before each lookup means a break leaves the failing id in id; the two buttons are
    // checked first, so a missing button is reported ahead of a missing image or text.
    missingId: {
      id = R.id.getStartedButton;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.skipPosButton;
      MaterialButton skipPosButton = ViewBindings.findChildViewById(rootView, id);
      if (skipPosButton == null) {
        break missingId;
      }

      id = R.id.welcomeImage;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitle;
      TextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentPosWelcomeBinding((ConstraintLayout) rootView, getStartedButton,
          skipPosButton, welcomeImage, welcomeSubtitle, welcomeTitle);
    }
    // The resource name of the failed id makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
