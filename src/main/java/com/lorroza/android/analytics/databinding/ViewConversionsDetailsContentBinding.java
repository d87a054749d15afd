/*
 * Binds the content section of the conversions details screen: a LinearLayout root holding a
 * MetricSelectorView and a TableView. It is used on its own through inflate, and also as the
 * nested content binding of ViewConversionsDetailsBinding, whose bind passes in the view found
 * under R.id.content. bind requires the root to be a LinearLayout with both children present, and
 * throws otherwise.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewConversionsDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout formConversionsDetailsLayout;

  @NonNull
  public final MetricSelectorView metricSelector;

  @NonNull
  public final TableView table;

  private ViewConversionsDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formConversionsDetailsLayout,
      @NonNull MetricSelectorView metricSelector, @NonNull TableView table) {
    this.rootView = rootView;
    this.formConversionsDetailsLayout = formConversionsDetailsLayout;
    this.metricSelector = metricSelector;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversionsDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversionsDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_conversions_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversionsDetailsContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    missingId: {
      // The cast comes before any lookup and without setting id, so a root that isn't a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      LinearLayout formConversionsDetailsLayout = (LinearLayout) rootView;

      // metricSelector is checked before table; if both are absent, the message names
      // metricSelector.
      id = R.id.metricSelector;
      MetricSelectorView metricSelector = ViewBindings.findChildViewById(rootView, id);
      if (metricSelector == null) {
        break missingId;
      }

      id = R.id.table;
      TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as formConversionsDetailsLayout.
      return new ViewConversionsDetailsContentBinding((LinearLayout) rootView,
          formConversionsDetailsLayout, metricSelector, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
