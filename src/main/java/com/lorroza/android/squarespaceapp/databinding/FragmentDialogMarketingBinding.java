/*
 * Gives typed access to the views of R.layout.fragment_dialog_marketing, whose top view is a
 * LinearLayout with a title, body, hero image and two buttons. Callers use either inflate overload
 * or hand an existing view to bind. Every path ends in bind, which fails fast with the name of the
 * first required view it cannot find.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class FragmentDialogMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView title;

  private FragmentDialogMarketingBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull Button ctaButton, @NonNull Button dismissButton, @NonNull ImageView heroImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.ctaButton = ctaButton;
    this.dismissButton = dismissButton;
    this.heroImage = heroImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_marketing, parent, false);
    if (attachToParent) {
      // Added by hand after inflating with attach false, so root stays the layout's top view;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogMarketingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order, body first and title last; a miss leaves id set to that lookup's
    // id and jumps past the return to the throw.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDialogMarketingBinding((LinearLayout) rootView, body, ctaButton,
          dismissButton, heroImage, title);
    }
    // getResourceName maps the saved int id back to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
