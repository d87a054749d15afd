/*
 * Binds the layout R.layout.item_store_setup_empty_state: a Button and two TextViews are found by
 * id and kept with the ConstraintLayout root in final fields. inflate creates the views without
 * attaching them through the inflater, adds the root to the parent when asked, and delegates to
 * bind. Both entry points therefore end with the same lookups, and a binding exists only if all
 * three children were found.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemStoreSetupEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup to a Button local, so a view of another class under R.id.emptyListBtn
   * fails there with ClassCastException.
   */
  @NonNull
  public final Button emptyListBtn;

  @NonNull
  public final TextView emptyListSubtitle;

  @NonNull
  public final TextView emptyListTitle;

  private ItemStoreSetupEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emptyListBtn, @NonNull TextView emptyListSubtitle,
      @NonNull TextView emptyListTitle) {
    this.rootView = rootView;
    this.emptyListBtn = emptyListBtn;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSetupEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSetupEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_store_setup_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSetupEmptyStateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run button, subtitle, title. If subtitle and title are both absent, only
    // R.id.emptyListSubtitle is reported, because the block exits at the first null.
    missingId: {
      id = R.id.emptyListBtn;
      Button emptyListBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyListBtn == null) {
        break missingId;
      }

      id = R.id.emptyListSubtitle;
      TextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyListTitle;
      TextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      return new ItemStoreSetupEmptyStateBinding((ConstraintLayout) rootView, emptyListBtn,
          emptyListSubtitle, emptyListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
