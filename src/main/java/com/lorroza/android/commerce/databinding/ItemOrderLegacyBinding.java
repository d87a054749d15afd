/*
 * Binds item_order_legacy, a ConstraintLayout row with a title, subtitle, caption, subcaption and
 * a DividerView. bind searches for five ids in order and builds a binding only if every view
 * exists. Otherwise it throws NullPointerException naming the first missing id. Both inflate
 * overloads end in bind, so they share the same checks.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;

public final class ItemOrderLegacyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView caption;

  public final DividerView divider;

  public final TextView subcaption;

  public final TextView subtitle;

  public final TextView title;

  private ItemOrderLegacyBinding(ConstraintLayout rootView, TextView caption,
      DividerView divider, TextView subcaption, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.divider = divider;
    this.subcaption = subcaption;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOrderLegacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderLegacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only supplies layout params; attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.item_order_legacy, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderLegacyBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, which lets the error path below name exactly the view
    // that was not found.
    missingId: {
      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.divider;
      // A view under this id that is not a DividerView throws ClassCastException instead of
      // reaching the missing-id path.
      DividerView divider = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subcaption;
      TextView subcaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subcaption == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast requires a ConstraintLayout.
      return new ItemOrderLegacyBinding((ConstraintLayout) rootView, caption, divider, subcaption,
          subtitle, title);
    }
    // Example: with subcaption missing, id equals R.id.subcaption, and subtitle and title are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
