/*
 * Binds an action row made of a main text, an error text and a remove image. inflate adds the
 * layout's views into a caller's parent, which serves as the binding root. bind looks up all three
 * by ID and throws, naming the first one missing, so a successful binding always has all three
 * fields set.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewPosActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionButtonError;

  @NonNull
  public final TextView actionButtonMainButton;

  @NonNull
  public final ImageView actionButtonRemoveButton;

  private ViewPosActionBinding(@NonNull View rootView, @NonNull TextView actionButtonError,
      @NonNull TextView actionButtonMainButton, @NonNull ImageView actionButtonRemoveButton) {
    this.rootView = rootView;
    this.actionButtonError = actionButtonError;
    this.actionButtonMainButton = actionButtonMainButton;
    this.actionButtonRemoveButton = actionButtonRemoveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is caught here with a message
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached straight into parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.view_pos_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPosActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order error text, main button, remove button. id is set before each, so a
    // break reports the first one absent and skips the rest.
    missingId: {
      id = R.id.actionButtonError;
      TextView actionButtonError = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonError == null) {
        break missingId;
      }

      id = R.id.actionButtonMainButton;
      TextView actionButtonMainButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonMainButton == null) {
        break missingId;
      }

      id = R.id.actionButtonRemoveButton;
      ImageView actionButtonRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonRemoveButton == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null.
      return new ViewPosActionBinding(rootView, actionButtonError, actionButtonMainButton, actionButtonRemoveButton);
    }
    // The numeric ID is resolved to its resource name so the exception text identifies the layout
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
