/*
 * Builds ScreenSnapper objects around a cache directory File. The File is obtained from
 * cacheDirectoryProvider on each get(), or passed to newInstance().
 */
package com.lorroza.android.squarespaceapp.util;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class ScreenSnapper_Factory implements Factory<ScreenSnapper> {
  /**
   * The dependency is bound by type as a plain File, so the graph's File binding decides which
   * directory every snapper uses.
   */
  private final Provider<File> cacheDirectoryProvider;

  public ScreenSnapper_Factory(Provider<File> cacheDirectoryProvider) {
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public ScreenSnapper get() {
    return new ScreenSnapper(cacheDirectoryProvider.get());
  }

  public static ScreenSnapper_Factory create(Provider<File> cacheDirectoryProvider) {
    return new ScreenSnapper_Factory(cacheDirectoryProvider);
  }

  public static ScreenSnapper newInstance(File cacheDirectory) {
    return new ScreenSnapper(cacheDirectory);
  }
}
