/*
 * Wraps the commerce sell sheet layout with typed references to its handle image, empty-list text,
 * progress bar and list. Both inflate methods end in bind. bind resolves the four ids in order and
 * constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * All fields are final and captured once, so views added later under the same ids are not picked
 * up.
 */
public final class FragmentCommerceSellSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissHandle;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView sellSheetRecycler;

  private FragmentCommerceSellSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissHandle, @NonNull TextView emptyListMessage,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView sellSheetRecycler) {
    this.rootView = rootView;
    this.dismissHandle = dismissHandle;
    this.emptyListMessage = emptyListMessage;
    this.progressIndicator = progressIndicator;
    this.sellSheetRecycler = sellSheetRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceSellSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommerceSellSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the sheet's own top view; attaching is then done
    // explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commerce_sell_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommerceSellSheetBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id of the lookup in progress, so the error path below can name whichever one
    // returned null.
    missingId: {
      id = R.id.dismissHandle;
      // A view of a different class under this id fails with ClassCastException at this
      // assignment, not with the missing-id error.
      ImageView dismissHandle = ViewBindings.findChildViewById(rootView, id);
      if (dismissHandle == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sellSheetRecycler;
      RecyclerView sellSheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sellSheetRecycler == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout.
      return new FragmentCommerceSellSheetBinding((ConstraintLayout) rootView, dismissHandle,
          emptyListMessage, progressIndicator, sellSheetRecycler);
    }
    // Reached only by a break, with id still set to the lookup that returned null, e.g.
    // R.id.progressIndicator if dismissHandle and emptyListMessage were found but the progress bar
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
