/*
 * Binds the line chart layout rooted at a ConstraintLayout: the main and comparison LineView, the
 * point, bubble, border and indicator views, x and y label views, an AnomalyCarouselView, an
 * anchor FrameLayout, a LineViewParent, and start and end guidelines. inflate builds the root
 * unattached, adds it to parent only when asked, and binds that root. bind resolves thirteen
 * children by id and reuses the root itself as constraintParent instead of looking it up. The
 * first absent id ends the lookups with a NullPointerException naming it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.linechart.BorderView;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView;
import com.lorroza.android.analytics.ui.views.linechart.LineView;
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent;
import com.lorroza.android.analytics.ui.views.linechart.PointView;
import com.lorroza.android.analytics.ui.views.linechart.XLabelView;
import com.lorroza.android.analytics.ui.views.linechart.YLabelView;
import com.lorroza.android.analytics.ui.views.linechart.anomalycard.AnomalyCarouselView;

public final class ViewLineChartParentBinding implements ViewBinding {
  /**
   * The same object as constraintParent; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout anchorView;

  @NonNull
  public final BorderView borderView;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final AnomalyCarouselView carouselView;

  /**
   * Shares the LineView type with lineView; only the ids comparison_line_view and line_view tell
   * them apart.
   */
  @NonNull
  public final LineView comparisonLineView;

  @NonNull
  public final ConstraintLayout constraintParent;

  /**
   * Guidelines are looked up like any other child, so a layout without both guideline ids cannot
   * be bound.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Held only as a plain View, so any view type with id indicator_view satisfies the lookup.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final LineView lineView;

  @NonNull
  public final LineViewParent lineViewParent;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final XLabelView xLabelView;

  @NonNull
  public final YLabelView yLabelView;

  /**
   * Two LineView and two Guideline parameters share types, so their order must match the call in
   * bind; a swap would compile and bind the wrong view.
   */
  private ViewLineChartParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout anchorView, @NonNull BorderView borderView,
      @NonNull BubbleView bubbleView, @NonNull AnomalyCarouselView carouselView,
      @NonNull LineView comparisonLineView, @NonNull ConstraintLayout constraintParent,
      @NonNull Guideline endGuideline, @NonNull View indicatorView, @NonNull LineView lineView,
      @NonNull LineViewParent lineViewParent, @NonNull PointView pointView,
      @NonNull Guideline startGuideline, @NonNull XLabelView xLabelView,
      @NonNull YLabelView yLabelView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.borderView = borderView;
    this.bubbleView = bubbleView;
    this.carouselView = carouselView;
    this.comparisonLineView = comparisonLineView;
    this.constraintParent = constraintParent;
    this.endGuideline = endGuideline;
    this.indicatorView = indicatorView;
    this.lineView = lineView;
    this.lineViewParent = lineViewParent;
    this.pointView = pointView;
    this.startGuideline = startGuideline;
    this.xLabelView = xLabelView;
    this.yLabelView = yLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineChartParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params here; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_line_chart_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineChartParentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.anchor_view;
      FrameLayout anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.border_view;
      BorderView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.carouselView;
      AnomalyCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.comparison_line_view;
      LineView comparisonLineView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonLineView == null) {
        break missingId;
      }

      // No lookup is made, because the root is the constraint parent. The cast sits in the middle
      // of the lookups, so a root that is not a ConstraintLayout throws ClassCastException after
      // the first five ids are found but before endGuideline is checked.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.line_view;
      LineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_parent;
      LineViewParent lineViewParent = ViewBindings.findChildViewById(rootView, id);
      if (lineViewParent == null) {
        break missingId;
      }

      id = R.id.point_view;
      PointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.x_label_view;
      XLabelView xLabelView = ViewBindings.findChildViewById(rootView, id);
      if (xLabelView == null) {
        break missingId;
      }

      id = R.id.y_label_view;
      YLabelView yLabelView = ViewBindings.findChildViewById(rootView, id);
      if (yLabelView == null) {
        break missingId;
      }

      // Casts the same root again; by this point it has already passed the cast above.
      return new ViewLineChartParentBinding((ConstraintLayout) rootView, anchorView, borderView,
          bubbleView, carouselView, comparisonLineView, constraintParent, endGuideline,
          indicatorView, lineView, lineViewParent, pointView, startGuideline, xLabelView,
          yLabelView);
    }
    // With every view up to indicator_view present and line_view absent, id holds R.id.line_view
    // and the message names it; later ids such as line_view_parent are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
