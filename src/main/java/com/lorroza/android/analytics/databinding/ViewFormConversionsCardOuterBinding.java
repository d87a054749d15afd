/*
 * Wraps a layout whose root is itself a FormConversionsCardView and has no children to look up.
 * Inflation passes the new view to bind, which checks it for null and casts it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView;

import java.util.Objects;

public final class ViewFormConversionsCardOuterBinding implements ViewBinding {
  @NonNull
  private final FormConversionsCardView rootView;

  private ViewFormConversionsCardOuterBinding(@NonNull FormConversionsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FormConversionsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormConversionsCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormConversionsCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached; the view is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_conversions_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormConversionsCardOuterBinding bind(@NonNull View rootView) {
    // Null fails here with a NullPointerException naming rootView; a view of any other class fails
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewFormConversionsCardOuterBinding((FormConversionsCardView) rootView);
  }
}
