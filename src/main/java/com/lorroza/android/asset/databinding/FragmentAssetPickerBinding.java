/*
 * Holds typed references to the views of the fragment_asset_picker layout: an album spinner, an
 * asset list, a dismiss image, an import button and two text views. inflate creates the layout and
 * hands its root to bind. bind looks up each child by id in a fixed order and either returns a
 * binding holding all six views or throws an exception naming the first one that is absent. The
 * root must be a ConstraintLayout, and callers reach it through getRoot.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;

public final class FragmentAssetPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner albumSpinner;

  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Button importButton;

  @NonNull
  public final TextView importImagesDescription;

  @NonNull
  public final TextView importImagesTitle;

  private FragmentAssetPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner albumSpinner, @NonNull RecyclerView assetList, @NonNull ImageView dismiss,
      @NonNull Button importButton, @NonNull TextView importImagesDescription,
      @NonNull TextView importImagesTitle) {
    this.rootView = rootView;
    this.albumSpinner = albumSpinner;
    this.assetList = assetList;
    this.dismiss = dismiss;
    this.importButton = importButton;
    this.importImagesDescription = importImagesDescription;
    this.importImagesTitle = importImagesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root from its layout_
    // attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // addView below. As a result, attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_asset_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.albumSpinner;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      Spinner albumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (albumSpinner == null) {
        // Example: if albumSpinner is found but assetList is not, id still holds R.id.assetList
        // here, and the exception after the block names assetList.
        break missingId;
      }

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

      id = R.id.importButton;
      Button importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.importImagesDescription;
      TextView importImagesDescription = ViewBindings.findChildViewById(rootView, id);
      if (importImagesDescription == null) {
        break missingId;
      }

      id = R.id.importImagesTitle;
      TextView importImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (importImagesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentAssetPickerBinding((ConstraintLayout) rootView, albumSpinner, assetList,
          dismiss, importButton, importImagesDescription, importImagesTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
