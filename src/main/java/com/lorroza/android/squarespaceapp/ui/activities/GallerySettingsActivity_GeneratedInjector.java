/*
 * Declares the method through which a GallerySettingsActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface GallerySettingsActivity_GeneratedInjector {
  void injectGallerySettingsActivity(GallerySettingsActivity gallerySettingsActivity);
}
