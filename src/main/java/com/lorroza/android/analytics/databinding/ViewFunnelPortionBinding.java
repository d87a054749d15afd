/*
 * Binds a funnel portion layout that is inflated straight into a caller-supplied parent, which
 * then serves as the root. It holds one FunnelBarView, one FunnelTransitionView with a
 * RelativeLayout container, label and percentage texts, and a value text with a LinearLayout value
 * container. bind looks up seven ids in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelBarView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelTransitionView;

import java.util.Objects;

public final class ViewFunnelPortionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FunnelBarView bar;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final FunnelTransitionView transition;

  /**
   * Looked up by its own id, independent of transition; the binding does not check that transition
   * actually sits inside it.
   */
  @NonNull
  public final RelativeLayout transitionContainer;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueContainer;

  private ViewFunnelPortionBinding(@NonNull View rootView, @NonNull FunnelBarView bar,
      @NonNull TextView label, @NonNull TextView percentage,
      @NonNull FunnelTransitionView transition,
      @NonNull RelativeLayout transitionContainer, @NonNull TextView value,
      @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.bar = bar;
    this.label = label;
    this.percentage = percentage;
    this.transition = transition;
    this.transitionContainer = transitionContainer;
    this.value = value;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunnelPortionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag: the layout is always added to parent and parent is bound as the
    // root, so getRoot returns the caller's ViewGroup, not a new view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_funnel_portion, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFunnelPortionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked as bar, label, percentage, transition, transition_container, value,
      // value_container; the first absent one ends the search.
      id = R.id.bar;
      FunnelBarView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.transition;
      FunnelTransitionView transition = ViewBindings.findChildViewById(rootView, id);
      if (transition == null) {
        break missingId;
      }

      id = R.id.transition_container;
      RelativeLayout transitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionContainer == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any ViewGroup type is
      // accepted.
      return new ViewFunnelPortionBinding(rootView, bar, label, percentage, transition,
          transitionContainer, value, valueContainer);
    }
    // id holds the last id tried; if percentage is absent, bar and label were found first and the
    // message names the percentage id, as package:id/percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
