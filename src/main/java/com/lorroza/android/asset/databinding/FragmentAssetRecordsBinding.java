/*
 * Holds typed references to the views of the fragment_asset_records layout, including two included
 * sub-layouts that are wrapped in bindings of their own. inflate creates the layout and passes its
 * root to bind, which resolves seven children by id in a fixed order. The first child that is
 * absent ends the search, and an exception names it. emptyView and noInternetView expose
 * ViewNoImagesFoundBinding and ViewNoInternetErrorBinding rather than raw views, so their inner
 * views are reached through those objects.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;

public final class FragmentAssetRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final ImageView dismiss;

  /**
   * Built by bind from the view under R.id.emptyView, not a view itself.
   */
  @NonNull
  public final ViewNoImagesFoundBinding emptyView;

  /**
   * Built by bind from the view under R.id.noInternetView.
   */
  @NonNull
  public final ViewNoInternetErrorBinding noInternetView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button selectImagesButton;

  @NonNull
  public final TextView yourLibraryTitle;

  private FragmentAssetRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assetList, @NonNull ImageView dismiss,
      @NonNull ViewNoImagesFoundBinding emptyView,
      @NonNull ViewNoInternetErrorBinding noInternetView, @NonNull ProgressBar progressBar,
      @NonNull Button selectImagesButton, @NonNull TextView yourLibraryTitle) {
    this.rootView = rootView;
    this.assetList = assetList;
    this.dismiss = dismiss;
    this.emptyView = emptyView;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
    this.selectImagesButton = selectImagesButton;
    this.yourLibraryTitle = yourLibraryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_asset_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // assetList, dismiss and emptyView are found but noInternetView is not, the message names
    // noInternetView and progressBar is never searched.
    missingId: {
      id = R.id.assetList;
      RecyclerView assetList = ViewBindings.findChildViewById(rootView, id);
      if (assetList == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View, because only its own binding, built next, knows the included
      // layout's inner types.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view goes to its own binding's bind at once, before the remaining lookups;
      // whatever that bind does with its own children happens before progressBar and later views
      // are checked.
      ViewNoImagesFoundBinding binding_emptyView = ViewNoImagesFoundBinding.bind(emptyView);

      id = R.id.noInternetView;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Same pattern for the no-internet sub-layout: the lookup above only checks that the
      // include's root exists.
      ViewNoInternetErrorBinding binding_noInternetView = ViewNoInternetErrorBinding.bind(noInternetView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectImagesButton;
      Button selectImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImagesButton == null) {
        break missingId;
      }

      id = R.id.yourLibraryTitle;
      TextView yourLibraryTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourLibraryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentAssetRecordsBinding((ConstraintLayout) rootView, assetList, dismiss,
          binding_emptyView, binding_noInternetView, progressBar, selectImagesButton,
          yourLibraryTitle);
    }
    // getResourceName gives the full resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
