/*
 * Binds a layout whose views are merged into a caller-supplied parent, exposing its single
 * FunnelBarView. inflate adds the layout's views into the parent and then hands that parent to
 * bind, which looks up the drawing view by ID below it and wraps both in a binding, so the parent
 * itself becomes the root.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelBarView;

import java.util.Objects;

public final class ViewFunnelStepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FunnelBarView drawingView;

  private ViewFunnelStepBinding(@NonNull View rootView, @NonNull FunnelBarView drawingView) {
    this.rootView = rootView;
    this.drawingView = drawingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunnelStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added straight into it and it then
    // serves as the binding's root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_funnel_step, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFunnelStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.drawing_view;
      FunnelBarView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      return new ViewFunnelStepBinding((View) rootView, drawingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
