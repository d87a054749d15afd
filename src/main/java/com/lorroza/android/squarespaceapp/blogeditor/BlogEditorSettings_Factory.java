/*
 * Builds BlogEditorSettings for Dagger from four dependencies: a PreferenceAccessor, a Gson
 * instance, a FeatureClient and a UserStore. The constructor only stores the providers. Each get()
 * resolves all four in order and hands them to newInstance, so every call builds a new settings
 * object.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.google.gson.Gson;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogEditorSettings_Factory implements Factory<BlogEditorSettings> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<UserStore> userStoreProvider;

  /**
   * Stores the four providers without resolving them, so no preference, Gson or user store object
   * is created until get() is called.
   */
  public BlogEditorSettings_Factory(Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<Gson> gsonProvider, Provider<FeatureClient> featureClientProvider,
      Provider<UserStore> userStoreProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.gsonProvider = gsonProvider;
    this.featureClientProvider = featureClientProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Resolves each provider once per call in constructor order and builds a new BlogEditorSettings
   * from the results.
   */
  @Override
  public BlogEditorSettings get() {
    return newInstance(preferenceAccessorProvider.get(), gsonProvider.get(), featureClientProvider.get(), userStoreProvider.get());
  }

  /**
   * Static way to build the factory with the same four providers in the same order as the
   * constructor.
   */
  public static BlogEditorSettings_Factory create(
      Provider<PreferenceAccessor> preferenceAccessorProvider, Provider<Gson> gsonProvider,
      Provider<FeatureClient> featureClientProvider, Provider<UserStore> userStoreProvider) {
    return new BlogEditorSettings_Factory(preferenceAccessorProvider, gsonProvider, featureClientProvider, userStoreProvider);
  }

  /**
   * Calls the BlogEditorSettings constructor directly with resolved dependencies, and does no null
   * checks here.
   */
  public static BlogEditorSettings newInstance(PreferenceAccessor preferenceAccessor, Gson gson,
      FeatureClient featureClient, UserStore userStore) {
    return new BlogEditorSettings(preferenceAccessor, gson, featureClient, userStore);
  }
}
