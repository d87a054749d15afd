/*
 * Binds the view_suggested_actions layout, whose ConstraintLayout root holds a divider, error
 * text, loading view, header and RecyclerView. The inflate overloads feed bind, which resolves
 * these five children and otherwise throws with the first missing id's name. Unlike the recents
 * binding, the root is not also exposed as a public field.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ViewSuggestedActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardTopDivider;

  @NonNull
  public final TextView errorView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView suggestedActionsHeader;

  @NonNull
  public final RecyclerView suggestedActionsRecycler;

  private ViewSuggestedActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardTopDivider, @NonNull TextView errorView, @NonNull View loadingView,
      @NonNull TextView suggestedActionsHeader,
      @NonNull RecyclerView suggestedActionsRecycler) {
    this.rootView = rootView;
    this.cardTopDivider = cardTopDivider;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.suggestedActionsHeader = suggestedActionsHeader;
    this.suggestedActionsRecycler = suggestedActionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout attributes have no parent to build layout params
   * from, and nothing is attached.
   */
  @NonNull
  public static ViewSuggestedActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestedActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below, so the method
    // still binds the inflated view itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_suggested_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestedActionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Checked in field-name order; a root missing both suggestedActionsHeader and
      // suggestedActionsRecycler breaks at the header and reports only that id.
      id = R.id.cardTopDivider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.suggestedActionsHeader;
      TextView suggestedActionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (suggestedActionsHeader == null) {
        break missingId;
      }

      id = R.id.suggestedActionsRecycler;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the missing-view error.
      RecyclerView suggestedActionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestedActionsRecycler == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed.
      return new ViewSuggestedActionsBinding((ConstraintLayout) rootView, cardTopDivider, errorView,
          loadingView, suggestedActionsHeader, suggestedActionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
