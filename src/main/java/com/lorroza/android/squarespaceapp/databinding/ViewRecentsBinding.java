/*
 * Holds typed references to the views of the view_recents layout, a ConstraintLayout root with a
 * header, divider, RecyclerView, loading view and error text. The inflate overloads create the
 * tree and always finish in bind, which looks up each required child once and throws if any is
 * absent, so every field of a constructed binding is set.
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

public final class ViewRecentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardTopDivider;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final View loadingView;

  /**
   * The root itself, not a separate child, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout recentContainer;

  @NonNull
  public final TextView recentsHeader;

  @NonNull
  public final RecyclerView recentsRecycler;

  private ViewRecentsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardTopDivider,
      @NonNull TextView errorView, @NonNull View loadingView,
      @NonNull ConstraintLayout recentContainer, @NonNull TextView recentsHeader,
      @NonNull RecyclerView recentsRecycler) {
    this.rootView = rootView;
    this.cardTopDivider = cardTopDivider;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recentContainer = recentContainer;
    this.recentsHeader = recentsHeader;
    this.recentsRecycler = recentsRecycler;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params while the inflater still returns the new
    // root; attaching happens only through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report the resource name.
    int id;
    missingId: {
      // Lookups run in field-name order, so if both errorView and recentsHeader are missing, id
      // still holds R.id.errorView at the break and only that name is reported.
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

      // Taken from the root, so id is not updated; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups pass.
      ConstraintLayout recentContainer = (ConstraintLayout) rootView;

      id = R.id.recentsHeader;
      TextView recentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentsHeader == null) {
        break missingId;
      }

      id = R.id.recentsRecycler;
      RecyclerView recentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentsRecycler == null) {
        break missingId;
      }

      return new ViewRecentsBinding((ConstraintLayout) rootView, cardTopDivider, errorView,
          loadingView, recentContainer, recentsHeader, recentsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
