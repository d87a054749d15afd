/*
 * Binds the item_date_picker_list layout, a RelativeLayout holding a RadioButton and title and
 * description TextViews, to final fields. bind looks up the checkbox, description and title by id
 * in that order and throws a NullPointerException naming the first missing one. The container
 * field is not looked up; it is the root view itself. Callers usually go through inflate, which
 * creates the tree and calls bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemDatePickerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton itemDatePickerCheckbox;

  /**
   * Same object as rootView, so changes made through itemDatePickerContainer and through getRoot
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout itemDatePickerContainer;

  @NonNull
  public final TextView itemDatePickerDescription;

  @NonNull
  public final TextView itemDatePickerTitle;

  private ItemDatePickerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton itemDatePickerCheckbox,
      @NonNull RelativeLayout itemDatePickerContainer,
      @NonNull TextView itemDatePickerDescription, @NonNull TextView itemDatePickerTitle) {
    this.rootView = rootView;
    this.itemDatePickerCheckbox = itemDatePickerCheckbox;
    this.itemDatePickerContainer = itemDatePickerContainer;
    this.itemDatePickerDescription = itemDatePickerDescription;
    this.itemDatePickerTitle = itemDatePickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated RelativeLayout, not parent, is returned and bound;
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.item_date_picker_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.item_date_picker_checkbox;
      // A view with this id that is not a RadioButton throws ClassCastException here instead of
      // producing null.
      RadioButton itemDatePickerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemDatePickerCheckbox == null) {
        break missingId;
      }

      // The container is the root itself, cast without a lookup; this throws ClassCastException
      // before any later lookup runs if rootView is not a RelativeLayout.
      RelativeLayout itemDatePickerContainer = (RelativeLayout) rootView;

      id = R.id.item_date_picker_description;
      TextView itemDatePickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDatePickerDescription == null) {
        break missingId;
      }

      id = R.id.item_date_picker_title;
      TextView itemDatePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDatePickerTitle == null) {
        break missingId;
      }

      return new ItemDatePickerListBinding((RelativeLayout) rootView, itemDatePickerCheckbox,
          itemDatePickerContainer, itemDatePickerDescription, itemDatePickerTitle);
    }
    // id holds whichever of the three lookups failed first, for example
    // R.id.item_date_picker_description if the checkbox was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
