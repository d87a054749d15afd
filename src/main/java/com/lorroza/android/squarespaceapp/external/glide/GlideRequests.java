/*
 * Extends Glide's RequestManager so that every builder it hands out is a GlideRequest and every
 * stored default options object is a GlideOptions. The parent builds its as*, load and download
 * results through as(), so overriding as() to construct a GlideRequest is what lets the casts in
 * the other overrides hold. The remaining overrides only narrow return types for chaining, except
 * setRequestOptions, which wraps plain options before passing them to the parent.
 */
package com.lorroza.android.squarespaceapp.external.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link com.bumptech.glide.RequestManager} extension that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // The parent's typed helpers all route here, so each builder created by this manager is a
    // GlideRequest bound to this manager's glide instance and context.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Merges the given options into the current defaults. Callers chaining on the result get this
    // same manager back.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the current defaults outright instead of merging them, unlike
    // applyDefaultRequestOptions above.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
    // Adds a listener that each request created from this manager receives.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // The parent builds this through as(Bitmap.class), which yields a GlideRequest, so the cast
    // cannot fail.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts from a Drawable request, which is why they all return
    // GlideRequest<Drawable>.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    // The parent creates this through as(File.class), which is a GlideRequest here.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    // Shorthand for downloadOnly followed by load(model).
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Wraps plain request options in {@link GlideOptions} before storing them.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as they are. Any other RequestOptions are
    // copied into a new GlideOptions, so what the parent keeps is always of that type.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
