/*
 * Binds a funnel-transition layout merged into a caller's parent, exposing a FunnelTransitionView,
 * a percentage TextView and a padding view. inflate places the layout's views into the parent and
 * passes that parent to bind. bind checks the three child IDs in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first ID that was absent.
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
import com.lorroza.android.analytics.ui.views.funnel.FunnelTransitionView;

import java.util.Objects;

public final class ViewFunnelTransitionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FunnelTransitionView drawingView;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final View topPadding;

  private ViewFunnelTransitionBinding(@NonNull View rootView, @NonNull FunnelTransitionView drawingView,
      @NonNull TextView percentageText, @NonNull View topPadding) {
    this.rootView = rootView;
    this.drawingView = drawingView;
    this.percentageText = percentageText;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunnelTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent to the two-argument inflate attaches the inflated views to it,
    // which is why bind is given the parent rather than a returned view.
    inflater.inflate(R.layout.view_funnel_transition, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFunnelTransitionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    // id is reassigned just before each lookup, so at a break it still holds the ID that failed;
    // for example, if percentage_text is absent, the message names it and the top_padding lookup
    // is never reached.
    missingId: {
      id = R.id.drawing_view;
      FunnelTransitionView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      return new ViewFunnelTransitionBinding((View) rootView, drawingView, percentageText,
          topPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
