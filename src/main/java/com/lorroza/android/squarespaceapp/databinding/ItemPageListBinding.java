/*
 * Binds the twelve views of the item_page_list layout to final fields of an object rooted at a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind resolves eleven of
 * the views by ID in alphabetical order and takes siteListItem from the root itself. It then
 * either returns a complete object or throws an error naming the first ID it could not find.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.MenuView;
import com.lorroza.android.squarespaceapp.ui.views.ToggleImageButton;

public final class ItemPageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuView actionMenu;

  @NonNull
  public final TextView demoLabel;

  @NonNull
  public final ImageView dragIcon;

  /**
   * ToggleImageButton is an app-local type; if the view under expandToggle is not one, bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ToggleImageButton expandToggle;

  @NonNull
  public final ImageView homeIcon;

  /**
   * Typed as a plain View, so bind accepts any view type under that ID.
   */
  @NonNull
  public final View itemStartSpacer;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView paywallLabel;

  /**
   * The same object as rootView, not a child; bind fills it from the root without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout siteListItem;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind still looks it up and requires it like
   * the visible children.
   */
  @NonNull
  public final Guideline startEdgeGuideline;

  @NonNull
  public final ImageView templateIcon;

  private ItemPageListBinding(@NonNull ConstraintLayout rootView, @NonNull MenuView actionMenu,
      @NonNull TextView demoLabel, @NonNull ImageView dragIcon,
      @NonNull ToggleImageButton expandToggle, @NonNull ImageView homeIcon,
      @NonNull View itemStartSpacer, @NonNull ImageView lockIcon, @NonNull TextView mainText,
      @NonNull TextView paywallLabel, @NonNull ConstraintLayout siteListItem,
      @NonNull Guideline startEdgeGuideline, @NonNull ImageView templateIcon) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.demoLabel = demoLabel;
    this.dragIcon = dragIcon;
    this.expandToggle = expandToggle;
    this.homeIcon = homeIcon;
    this.itemStartSpacer = itemStartSpacer;
    this.lockIcon = lockIcon;
    this.mainText = mainText;
    this.paywallLabel = paywallLabel;
    this.siteListItem = siteListItem;
    this.startEdgeGuideline = startEdgeGuideline;
    this.templateIcon = templateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent only supplies
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID the error names: if lockIcon and mainText were both
      // absent, lockIcon is reported because it is tried first.
      id = R.id.actionMenu;
      MenuView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.demoLabel;
      TextView demoLabel = ViewBindings.findChildViewById(rootView, id);
      if (demoLabel == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.expandToggle;
      ToggleImageButton expandToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandToggle == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.itemStartSpacer;
      View itemStartSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemStartSpacer == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.paywallLabel;
      TextView paywallLabel = ViewBindings.findChildViewById(rootView, id);
      if (paywallLabel == null) {
        break missingId;
      }

      // siteListItem needs no lookup and cannot be missing, so id is not changed here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout siteListItem = (ConstraintLayout) rootView;

      id = R.id.startEdgeGuideline;
      Guideline startEdgeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startEdgeGuideline == null) {
        break missingId;
      }

      id = R.id.templateIcon;
      ImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views; the root is cast again, the same
      // check as for siteListItem.
      return new ItemPageListBinding((ConstraintLayout) rootView, actionMenu, demoLabel, dragIcon,
          expandToggle, homeIcon, itemStartSpacer, lockIcon, mainText, paywallLabel, siteListItem,
          startEdgeGuideline, templateIcon);
    }
    // id holds the last ID assigned, which is the lookup that failed; e.g. a missing templateIcon
    // puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
