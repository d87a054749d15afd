/*
 * Binds the view_traffic_metrics layout, whose ConstraintLayout root holds total-traffic,
 * month-over-month and change texts, a Space, the app's ChangeIndicatorView and a FlexboxLayout.
 * The inflate overloads pass the root to bind, which looks up all six children in field-name order
 * and either returns a fully populated binding or throws naming the first missing id. The binding
 * only keeps these references.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.ChangeIndicatorView;

public final class ViewTrafficMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare this id with ChangeIndicatorView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ChangeIndicatorView changeDirectionIcon;

  /**
   * A Space draws nothing but is still required: bind fails if this id is missing.
   */
  @NonNull
  public final Space changeDirectionSpacer;

  @NonNull
  public final TextView changeTextView;

  /**
   * From the Flexbox library; the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final FlexboxLayout comparisonContainer;

  @NonNull
  public final TextView monthOverMonthLabel;

  @NonNull
  public final TextView totalTraffic;

  private ViewTrafficMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeIndicatorView changeDirectionIcon, @NonNull Space changeDirectionSpacer,
      @NonNull TextView changeTextView, @NonNull FlexboxLayout comparisonContainer,
      @NonNull TextView monthOverMonthLabel, @NonNull TextView totalTraffic) {
    this.rootView = rootView;
    this.changeDirectionIcon = changeDirectionIcon;
    this.changeDirectionSpacer = changeDirectionSpacer;
    this.changeTextView = changeTextView;
    this.comparisonContainer = comparisonContainer;
    this.monthOverMonthLabel = monthOverMonthLabel;
    this.totalTraffic = totalTraffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static ViewTrafficMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only supplying layout params, then added by addView when
    // asked; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_traffic_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficMetricsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, so if changeTextView and totalTraffic are both
      // missing the error names changeTextView.
      id = R.id.changeDirectionIcon;
      ChangeIndicatorView changeDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeDirectionIcon == null) {
        break missingId;
      }

      id = R.id.changeDirectionSpacer;
      Space changeDirectionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (changeDirectionSpacer == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.comparisonContainer;
      // As with every lookup here, the result is cast to the declared type on assignment, so a
      // wrong view class throws ClassCastException rather than the missing-view error.
      FlexboxLayout comparisonContainer = ViewBindings.findChildViewById(rootView, id);
      if (comparisonContainer == null) {
        break missingId;
      }

      id = R.id.monthOverMonthLabel;
      TextView monthOverMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthOverMonthLabel == null) {
        break missingId;
      }

      id = R.id.totalTraffic;
      TextView totalTraffic = ViewBindings.findChildViewById(rootView, id);
      if (totalTraffic == null) {
        break missingId;
      }

      return new ViewTrafficMetricsBinding((ConstraintLayout) rootView, changeDirectionIcon,
          changeDirectionSpacer, changeTextView, comparisonContainer, monthOverMonthLabel,
          totalTraffic);
    }
    // Reached only through a break; the message ends with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
