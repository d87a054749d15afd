/*
 * View binding for the upsell cell layout, holding the root plus an icon container, an icon and a
 * title. inflate attaches the layout to the parent and binds against that parent. bind finds the
 * three views by id and throws an exception naming the first one that is missing.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.noho.NohoLabel;
import com.squareup.sdk.reader.api.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for {@link R.layout#upsell_cell}.
 */
public final class UpsellCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the same id name as the card container in the banner row binding, but here it is typed as
   * a FrameLayout.
   */
  @NonNull
  public final FrameLayout iconCardContainer;

  @NonNull
  public final AppCompatImageView upsellRowIcon;

  @NonNull
  public final NohoLabel upsellRowTitle;

  private UpsellCellBinding(@NonNull View rootView, @NonNull FrameLayout iconCardContainer,
      @NonNull AppCompatImageView upsellRowIcon, @NonNull NohoLabel upsellRowTitle) {
    this.rootView = rootView;
    this.iconCardContainer = iconCardContainer;
    this.upsellRowIcon = upsellRowIcon;
    this.upsellRowTitle = upsellRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached directly, so bind runs on parent and the binding's root is the
    // parent.
    inflater.inflate(R.layout.upsell_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static UpsellCellBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the missing view, checked in the order
    // container, icon, title.
    missingId: {
      id = R.id.icon_card_container;
      FrameLayout iconCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconCardContainer == null) {
        break missingId;
      }

      id = R.id.upsell_row_icon;
      AppCompatImageView upsellRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (upsellRowIcon == null) {
        break missingId;
      }

      id = R.id.upsell_row_title;
      NohoLabel upsellRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellRowTitle == null) {
        break missingId;
      }

      return new UpsellCellBinding(rootView, iconCardContainer, upsellRowIcon, upsellRowTitle);
    }
    // Turns that id into its resource name for the NullPointerException message, so a missing
    // title names upsell_row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
