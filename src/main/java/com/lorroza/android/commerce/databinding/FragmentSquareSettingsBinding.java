/*
 * Holds typed references to five views of the fragment_square_settings layout under a LinearLayout
 * root: a Toolbar, a SingleLineView, a DividerView and two TwoLineView instances. inflate turns
 * the layout into a view tree and passes its root to bind, which finds each view by id and builds
 * the binding only when all five exist. A missing view stops bind with a NullPointerException that
 * names the resource id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class FragmentSquareSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLineView cardReader;

  @NonNull
  public final DividerView dividerThree;

  /**
   * squareAccount and squareLocation share the TwoLineView type but come from separate ids, so
   * swapping their ids in bind would still compile and would silently swap the fields.
   */
  @NonNull
  public final TwoLineView squareAccount;

  @NonNull
  public final TwoLineView squareLocation;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSquareSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLineView cardReader, @NonNull DividerView dividerThree,
      @NonNull TwoLineView squareAccount, @NonNull TwoLineView squareLocation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardReader = cardReader;
    this.dividerThree = dividerThree;
    this.squareAccount = squareAccount;
    this.squareLocation = squareLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; otherwise it only lends layout params to the root.
    View root = inflater.inflate(R.layout.fragment_square_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The order of the lookups decides which id is reported. With cardReader present and both
    // squareAccount and toolbar absent, the block breaks at squareAccount, and that is the only
    // name in the error.
    missingId: {
      id = R.id.cardReader;
      SingleLineView cardReader = ViewBindings.findChildViewById(rootView, id);
      if (cardReader == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      DividerView dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.squareAccount;
      TwoLineView squareAccount = ViewBindings.findChildViewById(rootView, id);
      if (squareAccount == null) {
        break missingId;
      }

      id = R.id.squareLocation;
      TwoLineView squareLocation = ViewBindings.findChildViewById(rootView, id);
      if (squareLocation == null) {
        break missingId;
      }

      // R.id.toolbar can appear in other layouts too, but the search is limited to the views under
      // this rootView, so only this layout's toolbar can be matched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and it runs only after all five lookups have passed.
      return new FragmentSquareSettingsBinding((LinearLayout) rootView, cardReader, dividerThree,
          squareAccount, squareLocation, toolbar);
    }
    // The full resource name, not the raw integer, goes into the message, so the failing id is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
