/*
 * View binding for the upsell banner row layout: it keeps the root plus six required views, among
 * them a ConstraintLayout row container found by its own id. inflate attaches the layout to the
 * parent and binds against that parent. bind resolves each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.noho.NohoLabel;
import com.squareup.sdk.reader.api.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for {@link R.layout#upsell_banner_row}.
 */
public final class UpsellBannerRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView iconCardContainer;

  /**
   * Found by id under the root, so it is held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout upsellBannerRow;

  @NonNull
  public final AppCompatImageView upsellRowIcon;

  @NonNull
  public final NohoLabel upsellRowSubtitle;

  @NonNull
  public final NohoLabel upsellRowTitle;

  private UpsellBannerRowBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull CardView iconCardContainer, @NonNull ConstraintLayout upsellBannerRow,
      @NonNull AppCompatImageView upsellRowIcon, @NonNull NohoLabel upsellRowSubtitle,
      @NonNull NohoLabel upsellRowTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconCardContainer = iconCardContainer;
    this.upsellBannerRow = upsellBannerRow;
    this.upsellRowIcon = upsellRowIcon;
    this.upsellRowSubtitle = upsellRowSubtitle;
    this.upsellRowTitle = upsellRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means the binding's root is the parent itself, not the inflated row.
    inflater.inflate(R.layout.upsell_banner_row, parent);
    return bind(parent);
  }

  @NonNull
  public static UpsellBannerRowBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup failed.
    int id;
    // Checks run in the order guideline, card, row, icon, subtitle, title; the first null breaks
    // out, and the views after it are never looked up.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_card_container;
      CardView iconCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconCardContainer == null) {
        break missingId;
      }

      id = R.id.upsell_banner_row;
      ConstraintLayout upsellBannerRow = ViewBindings.findChildViewById(rootView, id);
      if (upsellBannerRow == null) {
        break missingId;
      }

      id = R.id.upsell_row_icon;
      AppCompatImageView upsellRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (upsellRowIcon == null) {
        break missingId;
      }

      id = R.id.upsell_row_subtitle;
      NohoLabel upsellRowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellRowSubtitle == null) {
        break missingId;
      }

      id = R.id.upsell_row_title;
      NohoLabel upsellRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellRowTitle == null) {
        break missingId;
      }

      // All six lookups succeeded, so every @NonNull field gets a real view.
      return new UpsellBannerRowBinding(rootView, guideline, iconCardContainer, upsellBannerRow,
          upsellRowIcon, upsellRowSubtitle, upsellRowTitle);
    }
    // getResourceName maps the numeric id to its package:type/name string for the message; for
    // example, if only the subtitle is missing, the name of upsell_row_subtitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
