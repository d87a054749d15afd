/*
 * Gives typed access to the BarView, its FrameLayout wrapper and the label and value TextViews of
 * the bar_detail_step layout. The view lookup and failure rules match those of the card-step
 * holder: inflate places the layout's views inside a required parent and binds that parent, while
 * bind resolves the four ids in order. The first id with no matching view ends the lookup and
 * raises a NullPointerException that names that id's resource.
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

public final class BarDetailStepBinding implements ViewBinding {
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

  private BarDetailStepBinding(@NonNull View rootView, @NonNull BarView bar,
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

  @NonNull
  public static BarDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, and that is why bind is
    // given parent rather than the return value.
    inflater.inflate(R.layout.bar_detail_step, parent);
    return bind(parent);
  }

  @NonNull
  public static BarDetailStepBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bar, bar_wrapper, label, value, and only the first absent view
    // is reported. With bar and bar_wrapper present but label missing, id is R.id.label when the
    // break jumps to the throw below.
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

      // Reached only when every lookup returned a view, so all public fields are non-null.
      return new BarDetailStepBinding(rootView, bar, barWrapper, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
