/*
 * Binds a ConstraintLayout holding four FunnelBarView steps, four label and four value texts, and
 * three FunnelTransitionView elements with three transition labels, one fewer than the steps.
 * Callers get the binding from inflate or bind. bind checks all eighteen ids in a fixed order and
 * returns only when every one is found; otherwise it throws a NullPointerException naming the
 * first absent id. All fields are final and set once in the constructor.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelBarView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelTransitionView;

public final class ViewFunnelBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The class keeps no link between same-numbered fields such as label1, step1 and value1; pairing
   * them by number is left to callers.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final FunnelBarView step1;

  @NonNull
  public final FunnelBarView step2;

  @NonNull
  public final FunnelBarView step3;

  @NonNull
  public final FunnelBarView step4;

  /**
   * There are only three transitions and three transition labels against four steps, so code
   * looping over the steps cannot index transitions with the same bound.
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
   * Takes eighteen child views plus the root; the arguments are positional and many share a type,
   * so swapping two TextView arguments would compile yet bind the wrong views.
   */
  private ViewFunnelBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull FunnelBarView step1, @NonNull FunnelBarView step2, @NonNull FunnelBarView step3,
      @NonNull FunnelBarView step4, @NonNull FunnelTransitionView transition1,
      @NonNull FunnelTransitionView transition2, @NonNull FunnelTransitionView transition3,
      @NonNull TextView transitionLabel1, @NonNull TextView transitionLabel2,
      @NonNull TextView transitionLabel3, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull TextView value3, @NonNull TextView value4) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunnelBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunnelBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added to parent afterwards
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_funnel_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunnelBarBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so that after a break the error can report which
    // view was absent.
    int id;
    missingId: {
      // Lookups go labels, steps, transitions, transition labels, then values; the first missing
      // one ends the search, so if both step2 and value4 were absent only step2 would be reported.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // id that is not a FunnelBarView fails with ClassCastException rather than giving null.
      id = R.id.step1;
      FunnelBarView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      FunnelBarView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      FunnelBarView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      FunnelBarView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.transition1;
      FunnelTransitionView transition1 = ViewBindings.findChildViewById(rootView, id);
      if (transition1 == null) {
        break missingId;
      }

      id = R.id.transition2;
      FunnelTransitionView transition2 = ViewBindings.findChildViewById(rootView, id);
      if (transition2 == null) {
        break missingId;
      }

      id = R.id.transition3;
      FunnelTransitionView transition3 = ViewBindings.findChildViewById(rootView, id);
      if (transition3 == null) {
        break missingId;
      }

      id = R.id.transitionLabel1;
      TextView transitionLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel1 == null) {
        break missingId;
      }

      id = R.id.transitionLabel2;
      TextView transitionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel2 == null) {
        break missingId;
      }

      id = R.id.transitionLabel3;
      TextView transitionLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (transitionLabel3 == null) {
        break missingId;
      }

      // Values are the last group checked, so a missing value view is only reported once all
      // fourteen earlier views have been found.
      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here even with every child present.
      return new ViewFunnelBarBinding((ConstraintLayout) rootView, label1, label2, label3, label4,
          step1, step2, step3, step4, transition1, transition2, transition3, transitionLabel1,
          transitionLabel2, transitionLabel3, value1, value2, value3, value4);
    }
    // For example, if transition2 is absent, id was last set to R.id.transition2 and the message
    // ends with its resource name, of the form package:id/transition2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
