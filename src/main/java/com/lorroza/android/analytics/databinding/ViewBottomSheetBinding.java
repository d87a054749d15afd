/*
 * Gives typed access to the view_bottom_sheet layout: a LinearLayout root with a chevron image, a
 * legend container, two legend text views and a RecyclerView for comparisons. inflate creates a
 * new detached root, adds it to the parent only on request, and passes it to bind. bind looks up
 * the five IDs in order, and a missing one ends in a NullPointerException naming it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView comparisonPeriodLegend;

  /**
   * This class only holds the RecyclerView reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView comparisonRecycler;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView selectedPeriodLegend;

  private ViewBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView comparisonPeriodLegend, @NonNull RecyclerView comparisonRecycler,
      @NonNull LinearLayout legendContainer, @NonNull TextView selectedPeriodLegend) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.comparisonPeriodLegend = comparisonPeriodLegend;
    this.comparisonRecycler = comparisonRecycler;
    this.legendContainer = legendContainer;
    this.selectedPeriodLegend = selectedPeriodLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the inflater does not attach, so the addView
    // below is the only attachment.
    View root = inflater.inflate(R.layout.view_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id left at the ID that failed, e.g. a layout without
    // legendContainer exits after three successful lookups and reports legendContainer.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.comparisonPeriodLegend;
      TextView comparisonPeriodLegend = ViewBindings.findChildViewById(rootView, id);
      if (comparisonPeriodLegend == null) {
        break missingId;
      }

      id = R.id.comparisonRecycler;
      RecyclerView comparisonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (comparisonRecycler == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.selectedPeriodLegend;
      TextView selectedPeriodLegend = ViewBindings.findChildViewById(rootView, id);
      if (selectedPeriodLegend == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException after
      // all five children are found.
      return new ViewBottomSheetBinding((LinearLayout) rootView, chevron, comparisonPeriodLegend,
          comparisonRecycler, legendContainer, selectedPeriodLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
