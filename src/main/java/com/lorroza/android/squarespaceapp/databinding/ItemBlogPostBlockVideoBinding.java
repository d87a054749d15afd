/*
 * Binds the video block item layout: a FrameLayout root, also exposed as videoBlockView, with an
 * add-video container, an image, a video icon, a progress indicator, and an upload-error container
 * with its retry icon and text. inflate inflates the layout, optionally attaches it and passes it
 * to bind. bind looks up the seven child views in a fixed order and throws with the resource name
 * of the first one missing, so no partial binding is built.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlogPostBlockVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addVideoContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout uploadErrorContainer;

  @NonNull
  public final ImageView uploadErrorRetryIcon;

  @NonNull
  public final TextView uploadErrorText;

  @NonNull
  public final FrameLayout videoBlockView;

  @NonNull
  public final ImageView videoIcon;

  private ItemBlogPostBlockVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addVideoContainer, @NonNull ImageView image,
      @NonNull ProgressBar progressIndicator, @NonNull LinearLayout uploadErrorContainer,
      @NonNull ImageView uploadErrorRetryIcon, @NonNull TextView uploadErrorText,
      @NonNull FrameLayout videoBlockView, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.addVideoContainer = addVideoContainer;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.uploadErrorContainer = uploadErrorContainer;
    this.uploadErrorRetryIcon = uploadErrorRetryIcon;
    this.uploadErrorText = uploadErrorText;
    this.videoBlockView = videoBlockView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent shapes layout params only; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blog_post_block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBlockVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported.
    int id;
    // Each null result breaks to the throw after this block, leaving id at the ID that was not
    // found. The return is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.addVideoContainer;
      LinearLayout addVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addVideoContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.uploadErrorContainer;
      LinearLayout uploadErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorContainer == null) {
        break missingId;
      }

      id = R.id.uploadErrorRetryIcon;
      ImageView uploadErrorRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorRetryIcon == null) {
        break missingId;
      }

      id = R.id.uploadErrorText;
      TextView uploadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id still holds R.id.uploadErrorText here. A
      // root that is not a FrameLayout throws ClassCastException before the videoIcon lookup.
      FrameLayout videoBlockView = (FrameLayout) rootView;

      // videoIcon is checked last, so with both uploadErrorText and videoIcon absent the message
      // names uploadErrorText.
      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ItemBlogPostBlockVideoBinding((FrameLayout) rootView, addVideoContainer, image,
          progressIndicator, uploadErrorContainer, uploadErrorRetryIcon, uploadErrorText,
          videoBlockView, videoIcon);
    }
    // For example, a layout lacking uploadErrorRetryIcon ends here with id equal to
    // R.id.uploadErrorRetryIcon, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
