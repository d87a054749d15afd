/*
 * Binds the main toolbar's eight child views to fields of a ToolbarView with Butter Knife, among
 * them the calendar open and close buttons, the date container and text, and a DatePickerView.
 * unbind reverses this by nulling each of those fields, and it can run only once per binding.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

public class ToolbarView_ViewBinding implements Unbinder {
  private ToolbarView target;

  public ToolbarView_ViewBinding(ToolbarView target) {
    this(target, target);
  }

  /**
   * The source view may differ from target, so the same fields can be filled from another view
   * hierarchy that holds these ids.
   */
  public ToolbarView_ViewBinding(ToolbarView target, View source) {
    this.target = target;

    target.leftOptionView = Utils.findRequiredViewAsType(source, R.id.toolbar_left_option, "field 'leftOptionView'", ImageView.class);
    target.calendarButton = Utils.findRequiredViewAsType(source, R.id.calendar_button, "field 'calendarButton'", ImageView.class);
    // The close button, date container and toolbar are bound untyped, so any View with these ids
    // satisfies the lookup.
    target.calendarCloseButton = Utils.findRequiredView(source, R.id.calendar_close_button, "field 'calendarCloseButton'");
    target.dateContainer = Utils.findRequiredView(source, R.id.date_container, "field 'dateContainer'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_date_text, "field 'dateTextView'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePickerView.class);
    target.theToolbar = Utils.findRequiredView(source, R.id.the_toolbar, "field 'theToolbar'");
  }

  @Override
  public void unbind() {
    ToolbarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftOptionView = null;
    target.calendarButton = null;
    target.calendarCloseButton = null;
    target.dateContainer = null;
    target.titleView = null;
    target.dateTextView = null;
    target.datePicker = null;
    target.theToolbar = null;
  }
}
