/*
 * Binds the inventory list's empty-state layout: a ConstraintLayout root with a title TextView and
 * a subtitle TextView. inflate parses R.layout.item_inventory_list_empty_state and hands the
 * result to bind. bind finds both text views by ID before it constructs the binding, so both
 * fields are set on any instance it returns.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemInventoryListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListSubtitle;

  @NonNull
  public final TextView emptyListTitle;

  private ItemInventoryListEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListSubtitle, @NonNull TextView emptyListTitle) {
    this.rootView = rootView;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from nothing; the caller attaches getRoot() to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // bind can cast it. Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_inventory_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryListEmptyStateBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the exception after the block can name the view that
    // was missing.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so when both are absent only emptyListSubtitle
      // is reported.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after both lookups have succeeded.
      return new ItemInventoryListEmptyStateBinding((ConstraintLayout) rootView, emptyListSubtitle,
          emptyListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
