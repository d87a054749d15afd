/*
 * View binding for the add-on row layout: it holds the root view and eight required child views,
 * each found by id. inflate attaches the layout to the given parent and then binds against that
 * parent, while bind can also be used on a view that is already inflated. bind fails fast with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.noho.NohoLabel;
import com.squareup.sdk.reader.api.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for {@link R.layout#addon_row}.
 */
public final class AddonRowBinding implements ViewBinding {
  /**
   * For inflate, this is the parent that was passed in rather than a separately inflated root,
   * because the layout is attached to that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addOnRowBadgeInstalled;

  @NonNull
  public final ComposeView addOnRowBadgeNewContainer;

  @NonNull
  public final NohoLabel addOnRowDescription;

  @NonNull
  public final AppCompatImageView addOnRowIcon;

  @NonNull
  public final NohoLabel addOnRowPricing;

  @NonNull
  public final NohoLabel addOnRowTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView iconCardContainer;

  private AddonRowBinding(@NonNull View rootView,
      @NonNull ImageView addOnRowBadgeInstalled, @NonNull ComposeView addOnRowBadgeNewContainer,
      @NonNull NohoLabel addOnRowDescription, @NonNull AppCompatImageView addOnRowIcon,
      @NonNull NohoLabel addOnRowPricing, @NonNull NohoLabel addOnRowTitle,
      @NonNull Guideline guideline, @NonNull CardView iconCardContainer) {
    this.rootView = rootView;
    this.addOnRowBadgeInstalled = addOnRowBadgeInstalled;
    this.addOnRowBadgeNewContainer = addOnRowBadgeNewContainer;
    this.addOnRowDescription = addOnRowDescription;
    this.addOnRowIcon = addOnRowIcon;
    this.addOnRowPricing = addOnRowPricing;
    this.addOnRowTitle = addOnRowTitle;
    this.guideline = guideline;
    this.iconCardContainer = iconCardContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind searches the
    // parent's children instead of a newly returned root.
    inflater.inflate(R.layout.addon_row, parent);
    return bind(parent);
  }

  @NonNull
  public static AddonRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the exception code; the
    // method returns only when all eight views are found.
    missingId: {
      // Lookups run in this fixed order, so if both the installed badge and the title are missing,
      // the badge id is the one reported.
      id = R.id.add_on_row_badge_installed;
      ImageView addOnRowBadgeInstalled = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowBadgeInstalled == null) {
        break missingId;
      }

      id = R.id.add_on_row_badge_new_container;
      ComposeView addOnRowBadgeNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowBadgeNewContainer == null) {
        break missingId;
      }

      id = R.id.add_on_row_description;
      NohoLabel addOnRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowDescription == null) {
        break missingId;
      }

      id = R.id.add_on_row_icon;
      AppCompatImageView addOnRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowIcon == null) {
        break missingId;
      }

      id = R.id.add_on_row_pricing;
      NohoLabel addOnRowPricing = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowPricing == null) {
        break missingId;
      }

      id = R.id.add_on_row_title;
      NohoLabel addOnRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (addOnRowTitle == null) {
        break missingId;
      }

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

      // Reaching this point means every lookup returned non-null, which matches the @NonNull
      // fields.
      return new AddonRowBinding(rootView, addOnRowBadgeInstalled, addOnRowBadgeNewContainer,
          addOnRowDescription, addOnRowIcon, addOnRowPricing, addOnRowTitle, guideline,
          iconCardContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // description reports the resource name of add_on_row_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
