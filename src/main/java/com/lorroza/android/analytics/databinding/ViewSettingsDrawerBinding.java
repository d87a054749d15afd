/*
 * Binds the view_settings_drawer layout: a ScrollView holding account header views, a version
 * label, seven text entries and a theme row with a switch. Both inflate overloads end in bind,
 * which finds fourteen children by id in field order. It wraps them in a binding whose fields stay
 * fixed for its lifetime. The first missing child ends binding with a NullPointerException
 * carrying that id's resource name.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewSettingsDrawerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final RelativeLayout accountHeader;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountName;

  /**
   * Typed as a plain View, so whatever widget the layout uses for this id is accepted without a
   * narrower type.
   */
  @NonNull
  public final View centerSeparatorHidden;

  @NonNull
  public final TextView drawerFeedback;

  @NonNull
  public final TextView drawerHelp;

  @NonNull
  public final TextView drawerLogout;

  @NonNull
  public final TextView drawerPush;

  @NonNull
  public final TextView drawerReportBug;

  @NonNull
  public final TextView drawerThirdParty;

  @NonNull
  public final TextView drawerTos;

  @NonNull
  public final LinearLayout themeContainer;

  @NonNull
  public final SwitchCompat themeSwitch;

  /**
   * The parameter order matches the order in which bind finds the views. Most of them are
   * TextView, so swapping two arguments would still compile.
   */
  private ViewSettingsDrawerBinding(@NonNull ScrollView rootView, @NonNull TextView aboutVersion,
      @NonNull RelativeLayout accountHeader, @NonNull ImageView accountImage,
      @NonNull TextView accountName, @NonNull View centerSeparatorHidden,
      @NonNull TextView drawerFeedback, @NonNull TextView drawerHelp, @NonNull TextView drawerLogout,
      @NonNull TextView drawerPush, @NonNull TextView drawerReportBug,
      @NonNull TextView drawerThirdParty, @NonNull TextView drawerTos,
      @NonNull LinearLayout themeContainer, @NonNull SwitchCompat themeSwitch) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.accountHeader = accountHeader;
    this.accountImage = accountImage;
    this.accountName = accountName;
    this.centerSeparatorHidden = centerSeparatorHidden;
    this.drawerFeedback = drawerFeedback;
    this.drawerHelp = drawerHelp;
    this.drawerLogout = drawerLogout;
    this.drawerPush = drawerPush;
    this.drawerReportBug = drawerReportBug;
    this.drawerThirdParty = drawerThirdParty;
    this.drawerTos = drawerTos;
    this.themeContainer = themeContainer;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater builds no layout params for the root, so a caller that adds
    // it to a container later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ScrollView itself. Inflating with true would
    // return parent instead, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.view_settings_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in sequence with id updated before each one, so the exception names
    // the earliest missing view in this order. For example, if only drawerHelp and themeSwitch are
    // absent, the message names drawerHelp.
    missingId: {
      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.accountHeader;
      RelativeLayout accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // The resource id is center_separator_hidden in snake case, while the field is
      // centerSeparatorHidden.
      id = R.id.center_separator_hidden;
      View centerSeparatorHidden = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparatorHidden == null) {
        break missingId;
      }

      id = R.id.drawerFeedback;
      TextView drawerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (drawerFeedback == null) {
        break missingId;
      }

      id = R.id.drawerHelp;
      TextView drawerHelp = ViewBindings.findChildViewById(rootView, id);
      if (drawerHelp == null) {
        break missingId;
      }

      id = R.id.drawerLogout;
      TextView drawerLogout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogout == null) {
        break missingId;
      }

      id = R.id.drawerPush;
      TextView drawerPush = ViewBindings.findChildViewById(rootView, id);
      if (drawerPush == null) {
        break missingId;
      }

      id = R.id.drawerReportBug;
      TextView drawerReportBug = ViewBindings.findChildViewById(rootView, id);
      if (drawerReportBug == null) {
        break missingId;
      }

      id = R.id.drawerThirdParty;
      TextView drawerThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (drawerThirdParty == null) {
        break missingId;
      }

      id = R.id.drawerTos;
      TextView drawerTos = ViewBindings.findChildViewById(rootView, id);
      if (drawerTos == null) {
        break missingId;
      }

      id = R.id.themeContainer;
      LinearLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      // The result is assigned to a SwitchCompat, so a view of another class under this id throws
      // ClassCastException here rather than yielding null.
      id = R.id.themeSwitch;
      SwitchCompat themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      // The root cast needs a ScrollView root, and the arguments must follow the constructor's
      // parameter order.
      return new ViewSettingsDrawerBinding((ScrollView) rootView, aboutVersion, accountHeader,
          accountImage, accountName, centerSeparatorHidden, drawerFeedback, drawerHelp, drawerLogout,
          drawerPush, drawerReportBug, drawerThirdParty, drawerTos, themeContainer, themeSwitch);
    }
    // getResourceName resolves id through rootView's resources, giving a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
