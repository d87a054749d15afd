/*
 * Binds the item_asset_upload_view layout: a ConstraintLayout root holding eight children. These
 * are four images, two progress bars, a FrameLayout container and a RoundedView from the asset ui
 * package. inflate creates the layout and passes its root to bind, which resolves the children by
 * id in declaration order. bind stops at the first child that is absent and throws an exception
 * naming it; otherwise it returns a binding with every field set.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;
import com.lorroza.android.asset.ui.RoundedView;

public final class ItemAssetUploadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelUpload;

  @NonNull
  public final ProgressBar finalizeProcessingIndicator;

  @NonNull
  public final ProgressBar imageUploadProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView retryUpload;

  /**
   * The lookup below casts to RoundedView, so a different class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedView roundedView;

  @NonNull
  public final FrameLayout uploadContainer;

  @NonNull
  public final ImageView uploadError;

  private ItemAssetUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelUpload, @NonNull ProgressBar finalizeProcessingIndicator,
      @NonNull ProgressBar imageUploadProgress, @NonNull ImageView imageView,
      @NonNull ImageView retryUpload, @NonNull RoundedView roundedView,
      @NonNull FrameLayout uploadContainer, @NonNull ImageView uploadError) {
    this.rootView = rootView;
    this.cancelUpload = cancelUpload;
    this.finalizeProcessingIndicator = finalizeProcessingIndicator;
    this.imageUploadProgress = imageUploadProgress;
    this.imageView = imageView;
    this.retryUpload = retryUpload;
    this.roundedView = roundedView;
    this.uploadContainer = uploadContainer;
    this.uploadError = uploadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_asset_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetUploadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup. For example, with the first three found and imageView absent,
    // the break leaves id as R.id.imageView and the last four views are never searched.
    missingId: {
      id = R.id.cancelUpload;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists.
      ImageView cancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.finalizeProcessingIndicator;
      ProgressBar finalizeProcessingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (finalizeProcessingIndicator == null) {
        break missingId;
      }

      id = R.id.imageUploadProgress;
      ProgressBar imageUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.retryUpload;
      ImageView retryUpload = ViewBindings.findChildViewById(rootView, id);
      if (retryUpload == null) {
        break missingId;
      }

      id = R.id.roundedView;
      RoundedView roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      FrameLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.uploadError;
      ImageView uploadError = ViewBindings.findChildViewById(rootView, id);
      if (uploadError == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException
      // unless it is a ConstraintLayout.
      return new ItemAssetUploadViewBinding((ConstraintLayout) rootView, cancelUpload,
          finalizeProcessingIndicator, imageUploadProgress, imageView, retryUpload, roundedView,
          uploadContainer, uploadError);
    }
    // getResourceName gives the full name of the first missing id, and throws
    // Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
