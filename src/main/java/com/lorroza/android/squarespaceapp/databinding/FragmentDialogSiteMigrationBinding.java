/*
 * Gives typed access to the views of R.layout.fragment_dialog_site_migration, whose top view is a
 * FrameLayout. Among its thirteen bound children are two ConstraintLayouts, content_layout and
 * cancelling_layout, separate title and cancelling_title texts, a progress bar, three buttons and
 * two Guideline views. bind resolves all thirteen before the constructor runs, so a caller holding
 * an instance needs no null checks on any field. Both inflate overloads funnel into bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class FragmentDialogSiteMigrationBinding implements ViewBinding {
  /**
   * The root is the FrameLayout itself; getRoot returns it typed, so no cast is needed when
   * attaching it elsewhere.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cancelUpdateButton;

  @NonNull
  public final TextView cancellingBody;

  @NonNull
  public final ConstraintLayout cancellingLayout;

  @NonNull
  public final TextView cancellingTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guidelines are bound like any other view even though they only position siblings inside a
   * ConstraintLayout; a layout edit that drops one makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button switchSiteButton;

  @NonNull
  public final TextView title;

  private FragmentDialogSiteMigrationBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull Button cancelUpdateButton, @NonNull TextView cancellingBody,
      @NonNull ConstraintLayout cancellingLayout, @NonNull TextView cancellingTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView heroImage, @NonNull Button logoutButton,
      @NonNull ProgressBar progressBar, @NonNull Button switchSiteButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cancelUpdateButton = cancelUpdateButton;
    this.cancellingBody = cancellingBody;
    this.cancellingLayout = cancellingLayout;
    this.cancellingTitle = cancellingTitle;
    this.contentLayout = contentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.heroImage = heroImage;
    this.logoutButton = logoutButton;
    this.progressBar = progressBar;
    this.switchSiteButton = switchSiteButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogSiteMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogSiteMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so root stays the FrameLayout rather than the
    // parent; passing parent here only supplies its layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_site_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentDialogSiteMigrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id set to that
    // view's id, so later views are never searched and only that single missing view is reported,
    // even if several are absent.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancelUpdateButton;
      Button cancelUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpdateButton == null) {
        break missingId;
      }

      // Ids written with underscores in the layout, such as cancelling_body, map to camelCase
      // names here, so the field is cancellingBody while the reported id name keeps the
      // underscore.
      id = R.id.cancelling_body;
      TextView cancellingBody = ViewBindings.findChildViewById(rootView, id);
      if (cancellingBody == null) {
        break missingId;
      }

      id = R.id.cancelling_layout;
      ConstraintLayout cancellingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellingLayout == null) {
        break missingId;
      }

      id = R.id.cancelling_title;
      TextView cancellingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellingTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchSiteButton;
      Button switchSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (switchSiteButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the layout's top view is changed to another type.
      return new FragmentDialogSiteMigrationBinding((FrameLayout) rootView, body, cancelUpdateButton,
          cancellingBody, cancellingLayout, cancellingTitle, contentLayout, guidelineEnd,
          guidelineStart, heroImage, logoutButton, progressBar, switchSiteButton, title);
    }
    // Only a break reaches here; the saved id is turned back into its resource name for the
    // message, and NullPointerException is what signals the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
