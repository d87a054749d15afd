/*
 * Dagger factory that builds an AssetUploadConverter around a MediaServiceUploader taken from an
 * injected Provider. Unlike the no-argument converter factories, it is not a shared singleton,
 * because each instance holds its own provider.
 */
package com.lorroza.android.asset.conversion;

import com.lorroza.android.asset.util.MediaServiceUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetUploadConverter_Factory implements Factory<AssetUploadConverter> {
  /**
   * Consulted on every get(), so whether converters share an uploader depends on that provider's
   * scope.
   */
  private final Provider<MediaServiceUploader> mediaServiceUploaderProvider;

  public AssetUploadConverter_Factory(
      Provider<MediaServiceUploader> mediaServiceUploaderProvider) {
    this.mediaServiceUploaderProvider = mediaServiceUploaderProvider;
  }

  @Override
  public AssetUploadConverter get() {
    // A new converter is built on each call, wrapping whatever uploader the provider returns at
    // that moment.
    return newInstance(mediaServiceUploaderProvider.get());
  }

  public static AssetUploadConverter_Factory create(
      Provider<MediaServiceUploader> mediaServiceUploaderProvider) {
    return new AssetUploadConverter_Factory(mediaServiceUploaderProvider);
  }

  /**
   * Builds the converter directly from an uploader the caller already holds, bypassing any
   * Provider.
   */
  public static AssetUploadConverter newInstance(MediaServiceUploader mediaServiceUploader) {
    return new AssetUploadConverter(mediaServiceUploader);
  }
}
