/*
 * Binds the new radio-input layout, giving typed access to its RadioButton and to two TextViews
 * for the title and subtitle. inflate attaches the layout's views to the given parent and binds
 * against it, so the parent is the root. bind looks the three children up in a fixed order. It
 * returns a binding only when all three are found, and otherwise throws naming the first missing
 * id.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewRadioInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The binding only finds the button; nothing here links its checked state to the title or
   * subtitle.
   */
  @NonNull
  public final RadioButton radioInputRadioButton;

  @NonNull
  public final TextView radioInputSubtitle;

  @NonNull
  public final TextView radioInputTitle;

  private ViewRadioInputNewBinding(@NonNull View rootView,
      @NonNull RadioButton radioInputRadioButton, @NonNull TextView radioInputSubtitle,
      @NonNull TextView radioInputTitle) {
    this.rootView = rootView;
    this.radioInputRadioButton = radioInputRadioButton;
    this.radioInputSubtitle = radioInputSubtitle;
    this.radioInputTitle = radioInputTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with "parent" before inflation, since this class can only inflate into a
    // parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_radio_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRadioInputNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order is button, subtitle, title; breaking out leaves id at the lookup that failed, and
    // later children are not searched.
    missingId: {
      id = R.id.radioInputRadioButton;
      RadioButton radioInputRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioInputRadioButton == null) {
        break missingId;
      }

      id = R.id.radioInputSubtitle;
      TextView radioInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (radioInputSubtitle == null) {
        break missingId;
      }

      id = R.id.radioInputTitle;
      TextView radioInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioInputTitle == null) {
        break missingId;
      }

      return new ViewRadioInputNewBinding(rootView, radioInputRadioButton, radioInputSubtitle,
          radioInputTitle);
    }
    // Worked case: with the button and subtitle found but the title missing, the block breaks at
    // the third check with id = R.id.radioInputTitle, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
