/*
 * Binds view_button_conversions_card_outer, whose root is a ButtonConversionsCardView; the binding
 * exposes only that root, with no child views. inflate builds a detached root, attaches it on
 * request, and passes it to bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView;

import java.util.Objects;

public final class ViewButtonConversionsCardOuterBinding implements ViewBinding {
  @NonNull
  private final ButtonConversionsCardView rootView;

  private ViewButtonConversionsCardOuterBinding(@NonNull ButtonConversionsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonConversionsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonConversionsCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonConversionsCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false; addView below attaches the root, and only when asked.
    View root = inflater.inflate(R.layout.view_button_conversions_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonConversionsCardOuterBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView"; a root of another type fails on the cast
    // below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ViewButtonConversionsCardOuterBinding((ButtonConversionsCardView) rootView);
  }
}
