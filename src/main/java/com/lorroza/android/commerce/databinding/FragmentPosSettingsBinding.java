/*
 * Wraps the inflated POS settings layout, rooted in a LinearLayout, and exposes ten of its views
 * as typed fields. inflate builds the view tree and hands its root to bind. bind resolves the ids
 * one by one and fills the private constructor, or stops at the first id it cannot find and throws
 * with that id's name. Any instance therefore holds ten non-null references into a single tree.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class FragmentPosSettingsBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns the LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLineView displayOptions;

  @NonNull
  public final TextView exitPos;

  @NonNull
  public final SingleLineView mailingList;

  @NonNull
  public final TextView ordersTitle;

  @NonNull
  public final TextView ordersValue;

  @NonNull
  public final SingleLineView payment;

  @NonNull
  public final ConstraintLayout salesAnalytics;

  @NonNull
  public final TextView salesTitle;

  @NonNull
  public final TextView salesValue;

  @NonNull
  public final TwoLineView taxes;

  private FragmentPosSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLineView displayOptions, @NonNull TextView exitPos,
      @NonNull SingleLineView mailingList, @NonNull TextView ordersTitle,
      @NonNull TextView ordersValue, @NonNull SingleLineView payment,
      @NonNull ConstraintLayout salesAnalytics, @NonNull TextView salesTitle,
      @NonNull TextView salesValue, @NonNull TwoLineView taxes) {
    // All fields are final, so a binding never switches to views from another inflation.
    this.rootView = rootView;
    this.displayOptions = displayOptions;
    this.exitPos = exitPos;
    this.mailingList = mailingList;
    this.ordersTitle = ordersTitle;
    this.ordersValue = ordersValue;
    this.payment = payment;
    this.salesAnalytics = salesAnalytics;
    this.salesTitle = salesTitle;
    this.salesValue = salesValue;
    this.taxes = taxes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root then carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; when
    // attachToParent is true the root is added to parent by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_pos_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in the listed order. Because id is updated before each lookup, a break
    // leaves it holding the id just tried. For example, if both ordersValue and taxes are absent,
    // only ordersValue is reported.
    missingId: {
      id = R.id.displayOptions;
      SingleLineView displayOptions = ViewBindings.findChildViewById(rootView, id);
      if (displayOptions == null) {
        break missingId;
      }

      id = R.id.exitPos;
      TextView exitPos = ViewBindings.findChildViewById(rootView, id);
      if (exitPos == null) {
        break missingId;
      }

      id = R.id.mailingList;
      SingleLineView mailingList = ViewBindings.findChildViewById(rootView, id);
      if (mailingList == null) {
        break missingId;
      }

      id = R.id.ordersTitle;
      TextView ordersTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitle == null) {
        break missingId;
      }

      id = R.id.ordersValue;
      TextView ordersValue = ViewBindings.findChildViewById(rootView, id);
      if (ordersValue == null) {
        break missingId;
      }

      id = R.id.payment;
      SingleLineView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.salesAnalytics;
      ConstraintLayout salesAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (salesAnalytics == null) {
        break missingId;
      }

      id = R.id.salesTitle;
      TextView salesTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTitle == null) {
        break missingId;
      }

      id = R.id.salesValue;
      TextView salesValue = ViewBindings.findChildViewById(rootView, id);
      if (salesValue == null) {
        break missingId;
      }

      id = R.id.taxes;
      TwoLineView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new FragmentPosSettingsBinding((LinearLayout) rootView, displayOptions, exitPos,
          mailingList, ordersTitle, ordersValue, payment, salesAnalytics, salesTitle, salesValue,
          taxes);
    }
    // Resolves the failed numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
