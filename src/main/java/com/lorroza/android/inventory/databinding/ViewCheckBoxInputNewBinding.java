/*
 * Adds the view_check_box_input_new layout into a caller-supplied parent and binds a CheckBox plus
 * title and subtitle TextViews found beneath it. Unlike the detached-inflate bindings, the root
 * here is the parent itself: inflate adds the layout's content to parent, then bind searches
 * parent for the three ids. Lookups run check box, subtitle, title, and the first one missing
 * stops binding with an exception naming it.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ViewCheckBoxInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBoxInputCheckBox;

  @NonNull
  public final TextView checkBoxInputSubtitle;

  @NonNull
  public final TextView checkBoxInputTitle;

  private ViewCheckBoxInputNewBinding(@NonNull View rootView,
      @NonNull CheckBox checkBoxInputCheckBox, @NonNull TextView checkBoxInputSubtitle,
      @NonNull TextView checkBoxInputTitle) {
    this.rootView = rootView;
    this.checkBoxInputCheckBox = checkBoxInputCheckBox;
    this.checkBoxInputSubtitle = checkBoxInputSubtitle;
    this.checkBoxInputTitle = checkBoxInputTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the layout content is added straight into it and it then becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so its return value is not needed;
    // bind works on parent.
    inflater.inflate(R.layout.view_check_box_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckBoxInputNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    // With several views missing, the earliest in the order check box, subtitle, title is the one
    // whose id reaches the throw.
    missingId: {
      id = R.id.checkBoxInputCheckBox;
      CheckBox checkBoxInputCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInputCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxInputSubtitle;
      TextView checkBoxInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInputSubtitle == null) {
        break missingId;
      }

      id = R.id.checkBoxInputTitle;
      TextView checkBoxInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInputTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since it is whatever container the caller
      // passed.
      return new ViewCheckBoxInputNewBinding(rootView, checkBoxInputCheckBox, checkBoxInputSubtitle, checkBoxInputTitle);
    }
    // The numeric id becomes a resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
