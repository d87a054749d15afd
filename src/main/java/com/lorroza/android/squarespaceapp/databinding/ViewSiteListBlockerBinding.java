/*
 * Binds the view_site_list_blocker layout: a ConstraintLayout root carrying a label, body text and
 * three text views named for log out, privacy policy and terms of service. Each inflate overload
 * passes its fresh root to bind, which finds the five TextView children, reuses the root as
 * siteListBlocker, and returns a binding only when all five are present.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ViewSiteListBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockingLabel;

  @NonNull
  public final TextView blockingText;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout siteListBlocker;

  @NonNull
  public final TextView termsOfService;

  private ViewSiteListBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockingLabel, @NonNull TextView blockingText, @NonNull TextView logOut,
      @NonNull TextView privacyPolicy, @NonNull ConstraintLayout siteListBlocker,
      @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.blockingLabel = blockingLabel;
    this.blockingText = blockingText;
    this.logOut = logOut;
    this.privacyPolicy = privacyPolicy;
    this.siteListBlocker = siteListBlocker;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewSiteListBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiteListBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching by explicit addView keeps the return
    // value the inflated root in both modes, and needs parent non-null.
    View root = inflater.inflate(R.layout.view_site_list_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiteListBlockerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Five lookups and one cast, ordered by field name, so a layout lacking both logOut and
      // termsOfService reports logOut.
      id = R.id.blockingLabel;
      TextView blockingLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockingLabel == null) {
        break missingId;
      }

      id = R.id.blockingText;
      TextView blockingText = ViewBindings.findChildViewById(rootView, id);
      if (blockingText == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // No lookup and no id update for the root; if it is not a ConstraintLayout this cast throws
      // ClassCastException once the four earlier lookups have passed.
      ConstraintLayout siteListBlocker = (ConstraintLayout) rootView;

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      return new ViewSiteListBlockerBinding((ConstraintLayout) rootView, blockingLabel, blockingText,
          logOut, privacyPolicy, siteListBlocker, termsOfService);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
