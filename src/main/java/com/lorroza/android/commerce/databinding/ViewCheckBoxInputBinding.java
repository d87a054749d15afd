/*
 * Binds a check box with a title and a subtitle. inflate adds the layout's views into the caller's
 * parent, which then becomes the binding root. bind also accepts any view that already holds these
 * children. It requires all three and throws on the first one it cannot find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewCheckBoxInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBoxInputCheckBox;

  @NonNull
  public final TextView checkBoxInputSubtitle;

  @NonNull
  public final TextView checkBoxInputTitle;

  private ViewCheckBoxInputBinding(@NonNull View rootView, @NonNull CheckBox checkBoxInputCheckBox,
      @NonNull TextView checkBoxInputSubtitle, @NonNull TextView checkBoxInputTitle) {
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
  public static ViewCheckBoxInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a hint, so the null case is rejected explicitly before the inflater or bind
    // can use the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land inside parent itself, which is why parent, not a returned view, is passed to
    // bind.
    inflater.inflate(R.layout.view_check_box_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckBoxInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first. For example, if checkBoxInputSubtitle is absent, the break
    // leaves id at R.id.checkBoxInputSubtitle and the title is never looked up.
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

      return new ViewCheckBoxInputBinding(rootView, checkBoxInputCheckBox, checkBoxInputSubtitle,
          checkBoxInputTitle);
    }
    // The exception reports the resource name rather than the raw integer, so the missing view can
    // be read directly from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
