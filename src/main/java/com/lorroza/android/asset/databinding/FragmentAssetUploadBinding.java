/*
 * Holds typed references to the eight views of the fragment_asset_upload layout: three buttons, a
 * recycler, two text views, a progress bar and a nested ConstraintLayout. inflate creates the
 * layout and passes its root to bind. bind resolves each child by id in the order the fields are
 * declared and returns a full binding only if all eight are found; otherwise it throws with the
 * resource name of the first absent view. The root itself must be a ConstraintLayout.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;

public final class FragmentAssetUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addMoreButton;

  @NonNull
  public final RecyclerView assetRecycler;

  @NonNull
  public final Button cancelAll;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView importCompleteBody;

  @NonNull
  public final TextView importCompleteLabel;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * A ConstraintLayout nested below the root, looked up by id like the other children.
   */
  @NonNull
  public final ConstraintLayout uploadCompleteState;

  private FragmentAssetUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addMoreButton, @NonNull RecyclerView assetRecycler,
      @NonNull Button cancelAll, @NonNull Button doneButton, @NonNull TextView importCompleteBody,
      @NonNull TextView importCompleteLabel, @NonNull ProgressBar loadingView,
      @NonNull ConstraintLayout uploadCompleteState) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.assetRecycler = assetRecycler;
    this.cancelAll = cancelAll;
    this.doneButton = doneButton;
    this.importCompleteBody = importCompleteBody;
    this.importCompleteLabel = importCompleteLabel;
    this.loadingView = loadingView;
    this.uploadCompleteState = uploadCompleteState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_asset_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Of the eight lookups, a break at the fifth leaves id equal to R.id.importCompleteBody. Views
    // after it are not searched, so only the first missing view is ever reported.
    missingId: {
      id = R.id.addMoreButton;
      Button addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.assetRecycler;
      RecyclerView assetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assetRecycler == null) {
        break missingId;
      }

      id = R.id.cancelAll;
      Button cancelAll = ViewBindings.findChildViewById(rootView, id);
      if (cancelAll == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.importCompleteBody;
      TextView importCompleteBody = ViewBindings.findChildViewById(rootView, id);
      if (importCompleteBody == null) {
        break missingId;
      }

      id = R.id.importCompleteLabel;
      TextView importCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (importCompleteLabel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.uploadCompleteState;
      // The generic lookup casts to the assigned type, so a view under this id that is not a
      // ConstraintLayout fails with ClassCastException here instead of yielding null.
      ConstraintLayout uploadCompleteState = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompleteState == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new FragmentAssetUploadBinding((ConstraintLayout) rootView, addMoreButton,
          assetRecycler, cancelAll, doneButton, importCompleteBody, importCompleteLabel,
          loadingView, uploadCompleteState);
    }
    // Resolves the failing id to its full resource name; an id with no resource makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
