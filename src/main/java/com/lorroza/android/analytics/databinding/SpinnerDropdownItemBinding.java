/*
 * Binds spinner_dropdown_item, a LinearLayout row with a selection indicator ImageView and a
 * TextView. Both inflate overloads funnel into bind, which finds selectionIndicator and then text
 * by ID; a missing view aborts with NullPointerException naming it, so the holder exists only with
 * both children present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectionIndicator;

  @NonNull
  public final TextView text;

  private SpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectionIndicator, @NonNull TextView text) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; if attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // id records which lookup was last tried, so the error message names the missing view.
    int id;
    // Either null lookup breaks past the constructor; for example, an absent text view leaves id
    // set to R.id.text.
    missingId: {
      id = R.id.selectionIndicator;
      ImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after both children are found.
      return new SpinnerDropdownItemBinding((LinearLayout) rootView, selectionIndicator, text);
    }
    // The message uses the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
