/*
 * Holds typed references to a custom date-picker tab made of a start group and an end group, each
 * with a container, a title and a description. inflate inflates
 * R.layout.view_date_picker_tab_custom without attaching it, adds it to parent when asked, and
 * calls bind. bind finds all six children under a LinearLayout root, or throws naming the first
 * one missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewDatePickerTabCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final TextView endDescription;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final TextView startDescription;

  @NonNull
  public final TextView startTitle;

  private ViewDatePickerTabCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endContainer, @NonNull TextView endDescription,
      @NonNull TextView endTitle, @NonNull LinearLayout startContainer,
      @NonNull TextView startDescription, @NonNull TextView startTitle) {
    this.rootView = rootView;
    this.endContainer = endContainer;
    this.endDescription = endDescription;
    this.endTitle = endTitle;
    this.startContainer = startContainer;
    this.startDescription = startDescription;
    this.startTitle = startTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; adding happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_picker_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerTabCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    // The six lookups run over the end group first, then the start group, each as container,
    // description, title. Example: if only startTitle is missing, five lookups succeed and the
    // message names startTitle.
    missingId: {
      id = R.id.endContainer;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.endDescription;
      TextView endDescription = ViewBindings.findChildViewById(rootView, id);
      if (endDescription == null) {
        break missingId;
      }

      id = R.id.endTitle;
      TextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.startContainer;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.startDescription;
      TextView startDescription = ViewBindings.findChildViewById(rootView, id);
      if (startDescription == null) {
        break missingId;
      }

      id = R.id.startTitle;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups, so a wrong root type surfaces only when
      // every child was found.
      return new ViewDatePickerTabCustomBinding((LinearLayout) rootView, endContainer,
          endDescription, endTitle, startContainer, startDescription, startTitle);
    }
    // getResourceName maps the stored id to its package:type/entry name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
