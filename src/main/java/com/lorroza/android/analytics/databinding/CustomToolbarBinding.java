/*
 * Binds the nine views of the custom_toolbar layout, including a DatePickerView, calendar open and
 * close ImageViews, a date container, and title and date TextViews. inflate adds the layout's
 * views into a required parent and then binds that parent, so the parent becomes the binding's
 * root. bind resolves the nine ids one after another and returns the holder only when all are
 * present. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

import java.util.Objects;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView calendarCloseButton;

  @NonNull
  public final Space centerSeparator;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final LinearLayout theToolbar;

  @NonNull
  public final TextView toolbarDateText;

  @NonNull
  public final ImageView toolbarLeftOption;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarBinding(@NonNull View rootView, @NonNull ImageView calendarButton,
      @NonNull ImageView calendarCloseButton, @NonNull Space centerSeparator,
      @NonNull LinearLayout dateContainer, @NonNull DatePickerView datePicker,
      @NonNull LinearLayout theToolbar, @NonNull TextView toolbarDateText,
      @NonNull ImageView toolbarLeftOption, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.calendarCloseButton = calendarCloseButton;
    this.centerSeparator = centerSeparator;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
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
   * parent must be non-null because the layout is inflated into it and it becomes the root; a null
   * parent fails in requireNonNull with the message "parent".
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is calendar_button, calendar_close_button, center_separator, date_container,
    // date_picker, the_toolbar, toolbar_date_text, toolbar_left_option, toolbar_title. If several
    // are missing, only the earliest in this order is reported. For example, with both date_picker
    // and toolbar_title absent, id is R.id.date_picker when the block breaks.
    missingId: {
      id = R.id.calendar_button;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.calendar_close_button;
      ImageView calendarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarCloseButton == null) {
        break missingId;
      }

      id = R.id.center_separator;
      Space centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.the_toolbar;
      LinearLayout theToolbar = ViewBindings.findChildViewById(rootView, id);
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

      // Every argument here has passed its null check, which keeps the @NonNull promise on the
      // public fields.
      return new CustomToolbarBinding(rootView, calendarButton, calendarCloseButton, centerSeparator,
          dateContainer, datePicker, theToolbar, toolbarDateText, toolbarLeftOption, toolbarTitle);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the error
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
