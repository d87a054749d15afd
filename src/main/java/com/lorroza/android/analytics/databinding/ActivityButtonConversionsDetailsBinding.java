/*
 * Gives typed access to the activity_button_conversions_details layout, whose root is a
 * ButtonConversionsDetailsView. Calls flow from either inflate overload into bind, which rejects
 * null, casts the root once, and stores that one object as both rootView and detailsView, so
 * getRoot() and detailsView always return the same view.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView;

public final class ActivityButtonConversionsDetailsBinding implements ViewBinding {
  @NonNull
  private final ButtonConversionsDetailsView rootView;

  @NonNull
  public final ButtonConversionsDetailsView detailsView;

  private ActivityButtonConversionsDetailsBinding(
      @NonNull ButtonConversionsDetailsView rootView,
      @NonNull ButtonConversionsDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public ButtonConversionsDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonConversionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityButtonConversionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching, when asked, is done on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_button_conversions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityButtonConversionsDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // @NonNull is only an annotation, so null still has to be caught here.
      throw new NullPointerException("rootView");
    }

    ButtonConversionsDetailsView view = (ButtonConversionsDetailsView) rootView;
    return new ActivityButtonConversionsDetailsBinding((ButtonConversionsDetailsView) rootView, view);
  }
}
