/*
 * Builds BlogEditorWipStorageHelperImpl for Dagger from an InternalStorageProvider and a Gson
 * instance. Both providers are stored at construction time and resolved only inside get(), which
 * passes them to newInstance and returns a new helper on each call.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.google.gson.Gson;
import com.lorroza.android.squarespaceapp.util.InternalStorageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogEditorWipStorageHelperImpl_Factory implements Factory<BlogEditorWipStorageHelperImpl> {
  /**
   * Despite its name, this field is a Provider that wraps an InternalStorageProvider and is not
   * the storage provider itself, so it has to be unwrapped with get().
   */
  private final Provider<InternalStorageProvider> storageProvider;

  private final Provider<Gson> gsonProvider;

  public BlogEditorWipStorageHelperImpl_Factory(
      Provider<InternalStorageProvider> storageProvider, Provider<Gson> gsonProvider) {
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves the storage provider first and Gson second, in the order the helper constructor
   * expects.
   */
  @Override
  public BlogEditorWipStorageHelperImpl get() {
    return newInstance(storageProvider.get(), gsonProvider.get());
  }

  public static BlogEditorWipStorageHelperImpl_Factory create(
      Provider<InternalStorageProvider> storageProvider, Provider<Gson> gsonProvider) {
    return new BlogEditorWipStorageHelperImpl_Factory(storageProvider, gsonProvider);
  }

  /**
   * Calls the helper constructor directly with resolved dependencies, with no null checks in this
   * method.
   */
  public static BlogEditorWipStorageHelperImpl newInstance(InternalStorageProvider storageProvider,
      Gson gson) {
    return new BlogEditorWipStorageHelperImpl(storageProvider, gson);
  }
}
