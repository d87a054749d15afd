/*
 * Binds the new switch-input layout, giving typed access to a SwitchCompat and to TextViews for
 * its title and subtitle. inflate adds the layout's views to the given parent and binds against
 * it, so getRoot returns that parent. bind looks each child up in a fixed order. It throws, naming
 * the first missing id, unless all three are present.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewSwitchInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView switchInputSubtitle;

  /**
   * This is the AppCompat switch type, so the layout's view under this id must be a SwitchCompat
   * or the lookup's assignment throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchInputSwitch;

  @NonNull
  public final TextView switchInputTitle;

  private ViewSwitchInputNewBinding(@NonNull View rootView, @NonNull TextView switchInputSubtitle,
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
  public static ViewSwitchInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with "parent" before inflation, because inflating always attaches the
    // views to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_switch_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchInputNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Order is subtitle, switch, title; once a lookup returns null the remaining ones are skipped
    // and id identifies the one that failed.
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

      return new ViewSwitchInputNewBinding(rootView, switchInputSubtitle, switchInputSwitch,
          switchInputTitle);
    }
    // Worked case: with the subtitle present and the switch missing, id is R.id.switchInputSwitch,
    // so that id's resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
