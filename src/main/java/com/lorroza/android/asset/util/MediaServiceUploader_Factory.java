/*
 * Supplies MediaServiceUploader objects to Dagger by pairing an ImageProcessor provider with a
 * FileCacher provider. get() resolves both and passes them to newInstance, which runs the
 * constructor.
 */
package com.lorroza.android.asset.util;

import com.lorroza.android.files.storage.FileCacher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaServiceUploader_Factory implements Factory<MediaServiceUploader> {
  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<FileCacher> fileCacherProvider;

  public MediaServiceUploader_Factory(Provider<ImageProcessor> imageProcessorProvider,
      Provider<FileCacher> fileCacherProvider) {
    this.imageProcessorProvider = imageProcessorProvider;
    this.fileCacherProvider = fileCacherProvider;
  }

  @Override
  public MediaServiceUploader get() {
    // Each call resolves the ImageProcessor before the FileCacher and builds a new uploader from
    // the two.
    return newInstance(imageProcessorProvider.get(), fileCacherProvider.get());
  }

  public static MediaServiceUploader_Factory create(
      Provider<ImageProcessor> imageProcessorProvider, Provider<FileCacher> fileCacherProvider) {
    return new MediaServiceUploader_Factory(imageProcessorProvider, fileCacherProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold an ImageProcessor and a
   * FileCacher.
   */
  public static MediaServiceUploader newInstance(ImageProcessor imageProcessor,
      FileCacher fileCacher) {
    return new MediaServiceUploader(imageProcessor, fileCacher);
  }
}
