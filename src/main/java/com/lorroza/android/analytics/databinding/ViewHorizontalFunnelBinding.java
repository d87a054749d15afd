/*
 * Collects typed references to the views of a four-step horizontal funnel: four FunnelBarView
 * steps, three FunnelTransitionView transitions with a text label each, four value texts, one faux
 * value text and a nested FunnelLabelsBinding. inflate puts the layout's views straight into a
 * parent the caller supplies and binds that parent, so the parent also serves as the binding's
 * root. bind resolves each child by id in a fixed order and stops at the first absent one,
 * throwing NullPointerException with its resource name. The label container is handed to
 * FunnelLabelsBinding.bind before the remaining lookups run.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelBarView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelTransitionView;

import java.util.Objects;

public final class ViewHorizontalFunnelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fauxValue;

  /**
   * A nested binding rather than a view, built from the view with id label_container.
   */
  @NonNull
  public final FunnelLabelsBinding labelContainer;

  @NonNull
  public final FunnelBarView step1;

  @NonNull
  public final FunnelBarView step2;

  @NonNull
  public final FunnelBarView step3;

  @NonNull
  public final FunnelBarView step4;

  /**
   * Numbered 1 to 3, one fewer than the step bars and value texts, which run 1 to 4.
   */
  @NonNull
  public final FunnelTransitionView transition1;

  @NonNull
  public final FunnelTransitionView transition2;

  @NonNull
  public final FunnelTransitionView transition3;

  @NonNull
  public final TextView transitionLabel1;

  @NonNull
  public final TextView transitionLabel2;

  @NonNull
  public final TextView transitionLabel3;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  /**
   * Private, so only bind builds instances, and bind calls it only after every lookup has returned
   * a view; the NonNull fields therefore hold real views.
   */
  private ViewHorizontalFunnelBinding(@NonNull View rootView, @NonNull TextView fauxValue,
      @NonNull FunnelLabelsBinding labelContainer, @NonNull FunnelBarView step1,
      @NonNull FunnelBarView step2, @NonNull FunnelBarView step3, @NonNull FunnelBarView step4,
      @NonNull FunnelTransitionView transition1, @NonNull FunnelTransitionView transition2,
      @NonNull FunnelTransitionView transition3, @NonNull TextView transitionLabel1,
      @NonNull TextView transitionLabel2, @NonNull TextView transitionLabel3,
      @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3,
      @NonNull TextView value4) {
    this.rootView = rootView;
    this.fauxValue = fauxValue;
    this.labelContainer = labelContainer;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.transition1 = transition1;
    this.transition2 = transition2;
    this.transition3 = transition3;
    this.transitionLabel1 = transitionLabel1;
    this.transitionLabel2 = transitionLabel2;
    this.transitionLabel3 = transitionLabel3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent rather than into a new root, so a null parent is rejected
    // here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the new views to parent; the returned
    // view is ignored because bind works from parent.
    inflater.inflate(R.layout.view_horizontal_funnel, parent);
    // Lookups run over parent's children, which may include views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewHorizontalFunnelBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.faux_value;
      TextView fauxValue = ViewBindings.findChildViewById(rootView, id);
      if (fauxValue == null) {
        break missingId;
      }

      id = R.id.label_container;
      View labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }
      // Runs as soon as the container is found, so a problem inside the labels layout surfaces
      // before step_1 and the later ids are checked.
      FunnelLabelsBinding binding_labelContainer = FunnelLabelsBinding.bind(labelContainer);

      id = R.id.step_1;
      FunnelBarView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      FunnelBarView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      FunnelBarView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      FunnelBarView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.transition_1;
      FunnelTransitionView transition1 = ViewBindings.findChildViewById(rootView, id);
      if (transition1 == null) {
        break missingId;
      }

      id = R.id.transition_2;
      FunnelTransitionView transition2 = ViewBindings.findChildViewById(rootView, id);
      if (transition2 == null) {
        break missingId;
      }

      id = R.id.transition_3;
      FunnelTransitionView transition3 = ViewBindings.findChildViewById(rootView, id);
      if (transition3 == null) {
        break missingId;
      }

      id = R.id.transition_label_1;
      TextView transitionLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel1 == null) {
        break missingId;
      }

      id = R.id.transition_label_2;
      TextView transitionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel2 == null) {
        break missingId;
      }

      id = R.id.transition_label_3;
      TextView transitionLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel3 == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value_4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the argument order must match the
      // constructor, since many parameters share a type and a swap would still compile.
      return new ViewHorizontalFunnelBinding(rootView, fauxValue, binding_labelContainer, step1,
          step2, step3, step4, transition1, transition2, transition3, transitionLabel1,
          transitionLabel2, transitionLabel3, value1, value2, value3, value4);
    }
    // For example, with step_1 and step_2 present but step_3 absent, id still holds R.id.step_3,
    // and getResourceName returns its full name in package:type/entry form, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
