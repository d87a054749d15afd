/*
 * Gives typed access to R.layout.fragment_get_started_bottom_sheet: a ConstraintLayout root
 * holding one ImageView and one RecyclerView. Both inflate overloads end in bind, which returns an
 * instance only when both children are found.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class FragmentGetStartedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissHandle;

  @NonNull
  public final RecyclerView getStartMenuRecycler;

  private FragmentGetStartedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissHandle, @NonNull RecyclerView getStartMenuRecycler) {
    this.rootView = rootView;
    this.dismissHandle = dismissHandle;
    this.getStartMenuRecycler = getStartMenuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentGetStartedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentGetStartedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the ConstraintLayout because attaching is done by addView instead of by the
    // inflater; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_started_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentGetStartedBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups: a missing dismissHandle stops at the first, leaving id at
    // R.id.dismissHandle, and getStartMenuRecycler is then never searched.
    missingId: {
      id = R.id.dismissHandle;
      ImageView dismissHandle = ViewBindings.findChildViewById(rootView, id);
      if (dismissHandle == null) {
        break missingId;
      }

      id = R.id.getStartMenuRecycler;
      RecyclerView getStartMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (getStartMenuRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentGetStartedBottomSheetBinding((ConstraintLayout) rootView, dismissHandle,
          getStartMenuRecycler);
    }
    // Reached only from a break, with id naming whichever of the two views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
