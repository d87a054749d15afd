/*
 * Exposes the progress bar and the navigation controller of the base_form_settings layout as typed
 * fields. inflate builds the layout and passes the root to bind. bind looks the two views up by
 * id, progress bar first, and builds the holder only when both are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.reactnative.navigation.NavigationController;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding class for the base_form_settings layout.
 */
public final class BaseFormSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar formProgressBar;

  /**
   * This field is declared with the NavigationController type, so the view under that id must be
   * of that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NavigationController navigationController;

  private BaseFormSettingsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar formProgressBar,
      @NonNull NavigationController navigationController) {
    this.rootView = rootView;
    this.formProgressBar = formProgressBar;
    this.navigationController = navigationController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFormSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFormSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_form_settings, parent, false);
    // With attachToParent true, a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFormSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.formProgressBar;
      MaterialProgressBar formProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formProgressBar == null) {
        break missingId;
      }

      // This lookup runs only once the progress bar was found, so a layout lacking both views
      // reports the progress bar's id.
      id = R.id.navigationController;
      NavigationController navigationController = ViewBindings.findChildViewById(rootView, id);
      if (navigationController == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // lookups succeeded.
      return new BaseFormSettingsBinding((ConstraintLayout) rootView, formProgressBar,
          navigationController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
