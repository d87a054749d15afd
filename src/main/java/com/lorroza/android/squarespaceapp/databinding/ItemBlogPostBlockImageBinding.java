/*
 * Binds the image block item layout: a FrameLayout root holding an add-image container, the image,
 * a progress indicator and a retry-upload container. inflate inflates the layout and calls bind,
 * which looks up each child by ID and stops at the first one that is absent, throwing with that
 * ID's resource name. The root is exposed twice, through getRoot and as imageBlockView.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlogPostBlockImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addImageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageBlockView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout retryImageUploadContainer;

  private ItemBlogPostBlockImageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addImageContainer, @NonNull ImageView image,
      @NonNull FrameLayout imageBlockView, @NonNull ProgressBar progressIndicator,
      @NonNull LinearLayout retryImageUploadContainer) {
    this.rootView = rootView;
    this.addImageContainer = addImageContainer;
    this.image = image;
    this.imageBlockView = imageBlockView;
    this.progressIndicator = progressIndicator;
    this.retryImageUploadContainer = retryImageUploadContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBlockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBlockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching is done
    // by the addView below when requested.
    View root = inflater.inflate(R.layout.item_blog_post_block_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBlockImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // Any break from this block skips the constructor and reaches the throw after it, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.addImageContainer;
      LinearLayout addImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (addImageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so id still holds R.id.image here. A root
      // that is not a FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout imageBlockView = (FrameLayout) rootView;

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retryImageUploadContainer;
      LinearLayout retryImageUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryImageUploadContainer == null) {
        break missingId;
      }

      return new ItemBlogPostBlockImageBinding((FrameLayout) rootView, addImageContainer, image,
          imageBlockView, progressIndicator, retryImageUploadContainer);
    }
    // For example, if retryImageUploadContainer is absent, id is R.id.retryImageUploadContainer
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
