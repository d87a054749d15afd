/*
 * Creates the Retrofit for providesMobileEditorRetrofitter$SquarespaceApp_release from the current
 * Env. get() takes the Env from environmentProvider on each call and passes it to the module
 * method, then rejects a null Retrofit.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.environments.Env;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExternalModule_ProvidesMobileEditorRetrofitter$SquarespaceApp_releaseFactory
    implements Factory<Retrofit> {
  private final ExternalModule module;

  /**
   * The Env is the only input. No OkHttpClient or converter comes through this factory, so
   * anything else the Retrofit uses comes from inside ExternalModule.
   */
  private final Provider<Env> environmentProvider;

  public ExternalModule_ProvidesMobileEditorRetrofitter$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<Env> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNullFromProvides(
        module.providesMobileEditorRetrofitter$SquarespaceApp_release(environmentProvider.get()));
  }

  public static ExternalModule_ProvidesMobileEditorRetrofitter$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<Env> environmentProvider) {
    return new ExternalModule_ProvidesMobileEditorRetrofitter$SquarespaceApp_releaseFactory(
        module, environmentProvider);
  }

  public static Retrofit providesMobileEditorRetrofitter$SquarespaceApp_release(
      ExternalModule instance, Env environment) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMobileEditorRetrofitter$SquarespaceApp_release(environment));
  }
}
