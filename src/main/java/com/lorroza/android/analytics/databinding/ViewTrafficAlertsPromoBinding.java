/*
 * Binds a ConstraintLayout-rooted promo view made of three guidelines, an enable button, a text
 * used as a dismiss control, a Lottie animation, and title and subtitle texts. inflate creates the
 * layout and hands its root to bind. bind looks up each of the eight children in a fixed order and
 * builds the binding with typed final references only when all of them are found. The first absent
 * child stops the lookup and becomes a NullPointerException naming that child's resource.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroza.android.analytics.R;

public final class ViewTrafficAlertsPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView notNowButton;

  @NonNull
  public final LottieAnimationView promoImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private ViewTrafficAlertsPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Button enableButton,
      @NonNull Guideline guideline, @NonNull TextView notNowButton,
      @NonNull LottieAnimationView promoImage, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.enableButton = enableButton;
    this.guideline = guideline;
    this.notNowButton = notNowButton;
    this.promoImage = promoImage;
    this.subtitle = subtitle;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficAlertsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficAlertsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached and added afterwards only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_traffic_alerts_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficAlertsPromoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found.
    int id;
    Guideline bottomGuideline;
    Button enableButton;
    Guideline guideline;
    TextView notNowButton;
    LottieAnimationView promoImage;
    TextView subtitle;
    TextView title;
    Guideline topGuideline;
    // A missing required view leaves the block and reports the ID that was not found.
    missingId: {
      id = R.id.bottomGuideline;
      // findChildViewById returns a generic type inferred from the target variable. A child that
      // has this ID but a different class throws ClassCastException at this assignment.
      bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.enableButton;
      enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.promoImage;
      promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other type fails here, even after
      // every child was found.
      return new ViewTrafficAlertsPromoBinding((ConstraintLayout) rootView, bottomGuideline,
          enableButton, guideline, notNowButton, promoImage, subtitle, title, topGuideline);
    }
    // For example, if the first six lookups succeed but title is absent, id equals R.id.title and
    // the message carries its resource name. topGuideline is then never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
