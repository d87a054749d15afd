/*
 * Binds a single SelectionPropagatingEditText from a layout that inflate adds into a caller's
 * parent, which then acts as the root. bind looks the edit text up by ID and throws, naming it, if
 * it cannot be found.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SelectionPropagatingEditText;

public final class ViewPosPercentInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionPropagatingEditText percentInputEditText;

  private ViewPosPercentInputBinding(@NonNull View rootView,
      @NonNull SelectionPropagatingEditText percentInputEditText) {
    this.rootView = rootView;
    this.percentInputEditText = percentInputEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosPercentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly, because the annotation alone lets a null reach this point.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent non-null the inflater attaches the views, so parent is handed to bind.
    inflater.inflate(R.layout.view_pos_percent_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPosPercentInputBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the break only ever reports percentInputEditText. The labelled block
    // keeps the error path shared with the exception below.
    missingId: {
      id = R.id.percentInputEditText;
      // The declared type fixes the lookup's return type, so a differently typed view under this
      // ID throws ClassCastException.
      SelectionPropagatingEditText percentInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (percentInputEditText == null) {
        break missingId;
      }

      return new ViewPosPercentInputBinding(rootView, percentInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
