/*
 * Binds the views of the subcard layout, which is inflated straight into a caller-given parent, so
 * that parent becomes the binding's root. inflate adds the layout's views to the parent and then
 * calls bind on it. bind looks up seven required children by ID, one at a time, and builds the
 * binding only when every one is found. The first ID that cannot be found stops the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;
import com.lorroza.android.analytics.ui.views.SparkChartView;

import java.util.Objects;

public final class ViewSubcardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChangeIndicatorView changeIndicator;

  @NonNull
  public final LinearLayout percentageContainer;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final SparkChartView subcardSparkchart;

  @NonNull
  public final TextView subcardTitle;

  @NonNull
  public final TextView subcardValue;

  @NonNull
  public final TextView typeText;

  private ViewSubcardBinding(@NonNull View rootView,
      @NonNull ChangeIndicatorView changeIndicator, @NonNull LinearLayout percentageContainer,
      @NonNull TextView percentageText, @NonNull SparkChartView subcardSparkchart,
      @NonNull TextView subcardTitle, @NonNull TextView subcardValue, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.changeIndicator = changeIndicator;
    this.percentageContainer = percentageContainer;
    this.percentageText = percentageText;
    this.subcardSparkchart = subcardSparkchart;
    this.subcardTitle = subcardTitle;
    this.subcardValue = subcardValue;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are placed directly into it; a null parent
    // fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the inflated views to parent, so the binding is built from
    // parent rather than from the view inflate returns.
    inflater.inflate(R.layout.view_subcard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubcardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // and id always holds the ID tried last, which is the one that was missing.
    missingId: {
      id = R.id.change_indicator;
      ChangeIndicatorView changeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (changeIndicator == null) {
        break missingId;
      }

      id = R.id.percentage_container;
      LinearLayout percentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentageContainer == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.subcard_sparkchart;
      SparkChartView subcardSparkchart = ViewBindings.findChildViewById(rootView, id);
      if (subcardSparkchart == null) {
        break missingId;
      }

      id = R.id.subcard_title;
      TextView subcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (subcardTitle == null) {
        break missingId;
      }

      id = R.id.subcard_value;
      TextView subcardValue = ViewBindings.findChildViewById(rootView, id);
      if (subcardValue == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ViewSubcardBinding(rootView, changeIndicator, percentageContainer, percentageText,
          subcardSparkchart, subcardTitle, subcardValue, typeText);
    }
    // Example: if change_indicator and percentage_container are found but percentage_text is not,
    // id is still R.id.percentage_text here, and getResourceName turns it into a name of the form
    // package:id/percentage_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
