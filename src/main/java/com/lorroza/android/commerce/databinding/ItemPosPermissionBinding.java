/*
 * Binds the item_pos_permission layout: a ConstraintLayout root with a checkmark ImageView, a name
 * TextView, a status Button and a Guideline. The inflate overloads create the view tree and
 * forward it to bind. bind resolves the four children in declaration order and returns a binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first id
 * it could not find. The binding only holds references; it sets no text, state or listeners.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemPosPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView permissionNameTextView;

  @NonNull
  public final Button permissionStatusButton;

  /**
   * A Guideline is a ConstraintLayout helper view used to position siblings. It is still looked up
   * and required like the other children, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline permissionsActions;

  private ItemPosPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView permissionNameTextView, @NonNull Button permissionStatusButton,
      @NonNull Guideline permissionsActions) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.permissionNameTextView = permissionNameTextView;
    this.permissionStatusButton = permissionStatusButton;
    this.permissionsActions = permissionsActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout root, not the
    // parent; that keeps bind working on the right view, and addView performs the optional attach.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pos_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run checkmark, name, button, then guideline. If only permissionStatusButton is
    // missing, the first two succeed, id is left at R.id.permissionStatusButton, and the guideline
    // is not looked up.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.permissionNameTextView;
      TextView permissionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNameTextView == null) {
        break missingId;
      }

      id = R.id.permissionStatusButton;
      Button permissionStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatusButton == null) {
        break missingId;
      }

      id = R.id.permissionsActions;
      Guideline permissionsActions = ViewBindings.findChildViewById(rootView, id);
      if (permissionsActions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPosPermissionBinding((ConstraintLayout) rootView, checkmark,
          permissionNameTextView, permissionStatusButton, permissionsActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
