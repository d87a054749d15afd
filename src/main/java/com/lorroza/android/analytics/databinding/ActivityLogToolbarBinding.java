/*
 * Binds the activity_log_toolbar layout, whose views are inflated straight into a caller-supplied
 * parent rather than into a root of their own. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that container and the six child fields are found
 * beneath it. bind checks the children in declaration order and throws NullPointerException naming
 * the first id it cannot find. A successful bind has all six fields non-null.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

import java.util.Objects;

public final class ActivityLogToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space centerSeparator;

  @NonNull
  public final FrameLayout learnMoreIcon;

  @NonNull
  public final RelativeLayout theToolbar;

  @NonNull
  public final TextView toolbarDateText;

  @NonNull
  public final ImageView toolbarLeftOption;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLogToolbarBinding(@NonNull View rootView, @NonNull Space centerSeparator,
      @NonNull FrameLayout learnMoreIcon, @NonNull RelativeLayout theToolbar,
      @NonNull TextView toolbarDateText, @NonNull ImageView toolbarLeftOption,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.centerSeparator = centerSeparator;
    this.learnMoreIcon = learnMoreIcon;
    this.theToolbar = theToolbar;
    this.toolbarDateText = toolbarDateText;
    this.toolbarLeftOption = toolbarLeftOption;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no parentless overload and no attach flag: a container is
   * required because it becomes the binding's root.
   */
  @NonNull
  public static ActivityLogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views join parent at
    // once and any children parent already had stay in place.
    inflater.inflate(R.layout.activity_log_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityLogToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.center_separator;
      Space centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.learn_more_icon;
      FrameLayout learnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreIcon == null) {
        break missingId;
      }

      id = R.id.the_toolbar;
      RelativeLayout theToolbar = ViewBindings.findChildViewById(rootView, id);
      if (theToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_date_text;
      TextView toolbarDateText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDateText == null) {
        break missingId;
      }

      id = R.id.toolbar_left_option;
      ImageView toolbarLeftOption = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftOption == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container type can serve as the root without a
      // cast.
      return new ActivityLogToolbarBinding(rootView, centerSeparator, learnMoreIcon, theToolbar,
          toolbarDateText, toolbarLeftOption, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
