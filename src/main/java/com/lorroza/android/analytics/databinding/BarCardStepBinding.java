/*
 * Holds typed references to the four views of the bar_card_step layout: a BarView, the FrameLayout
 * that wraps it and two TextViews. A caller either inflates the layout straight into an existing
 * parent with inflate, which then binds that parent, or passes an existing view tree to bind. bind
 * looks up each view by id in a fixed order and builds the holder only when all four are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.BarView;

import java.util.Objects;

public final class BarCardStepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarView bar;

  @NonNull
  public final FrameLayout barWrapper;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private BarCardStepBinding(@NonNull View rootView, @NonNull BarView bar,
      @NonNull FrameLayout barWrapper, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.bar = bar;
    this.barWrapper = barWrapper;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added directly to parent, so the binding's root is parent itself and
   * not a new view. parent must be non-null, and requireNonNull fails early with the message
   * "parent".
   */
  @NonNull
  public static BarCardStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.bar_card_step, parent);
    return bind(parent);
  }

  @NonNull
  public static BarCardStepBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view. For example, if bar is found but no bar_wrapper exists, the block exits with id equal
    // to R.id.bar_wrapper, and the exception message carries that resource's name.
    missingId: {
      id = R.id.bar;
      BarView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_wrapper;
      FrameLayout barWrapper = ViewBindings.findChildViewById(rootView, id);
      if (barWrapper == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new BarCardStepBinding(rootView, bar, barWrapper, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
