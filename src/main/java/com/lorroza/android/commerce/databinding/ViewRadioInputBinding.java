/*
 * Binds the view_radio_input layout, which has a RadioButton plus title and subtitle TextViews
 * under a root held only as a plain View. inflate adds the layout's views straight into the
 * supplied parent and binds to that parent, so parent is required and becomes the root. bind can
 * also be called on any view that already holds these three children.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewRadioInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton radioInputRadioButton;

  @NonNull
  public final TextView radioInputSubtitle;

  @NonNull
  public final TextView radioInputTitle;

  private ViewRadioInputBinding(@NonNull View rootView,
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
  public static ViewRadioInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent and returns parent. That
    // is why bind receives parent rather than a newly created root view.
    inflater.inflate(R.layout.view_radio_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRadioInputBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Lookups run in a fixed order: radio button, then subtitle, then title. The first missing
    // view leaves id at its ID, so only that view is named in the exception, even when later views
    // are also absent.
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

      return new ViewRadioInputBinding(rootView, radioInputRadioButton, radioInputSubtitle,
          radioInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
