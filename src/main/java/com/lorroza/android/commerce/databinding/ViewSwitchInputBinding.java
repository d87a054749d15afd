/*
 * Binds the view_switch_input layout's title and subtitle TextViews and its SwitchCompat toggle,
 * with the root held as a plain View. inflate adds the layout's views into a required parent and
 * then binds to that parent. bind resolves the three IDs in turn and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewSwitchInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView switchInputSubtitle;

  /**
   * This field is typed as the appcompat SwitchCompat. A view with this ID of another class fails
   * the cast in bind rather than being reported as missing.
   */
  @NonNull
  public final SwitchCompat switchInputSwitch;

  @NonNull
  public final TextView switchInputTitle;

  private ViewSwitchInputBinding(@NonNull View rootView, @NonNull TextView switchInputSubtitle,
      @NonNull SwitchCompat switchInputSwitch, @NonNull TextView switchInputTitle) {
    this.rootView = rootView;
    this.switchInputSubtitle = switchInputSubtitle;
    this.switchInputSwitch = switchInputSwitch;
    this.switchInputTitle = switchInputTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because the layout's views are attached to it and it becomes
    // the binding's root. No parent-less overload exists for this layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_switch_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchInputBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was absent.
    missingId: {
      id = R.id.switchInputSubtitle;
      TextView switchInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (switchInputSubtitle == null) {
        break missingId;
      }

      id = R.id.switchInputSwitch;
      SwitchCompat switchInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchInputSwitch == null) {
        break missingId;
      }

      id = R.id.switchInputTitle;
      TextView switchInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchInputTitle == null) {
        break missingId;
      }

      return new ViewSwitchInputBinding(rootView, switchInputSubtitle, switchInputSwitch,
          switchInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
