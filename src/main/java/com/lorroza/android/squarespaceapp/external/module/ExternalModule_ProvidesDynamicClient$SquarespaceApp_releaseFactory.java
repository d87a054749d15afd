/*
 * Turns a SquarespaceClient into the DynamicClient binding by calling
 * ExternalModule.providesDynamicClient$SquarespaceApp_release with the value from clientProvider.
 * Both get() and the static method wrap the result in checkNotNullFromProvides, which throws a
 * NullPointerException when the module returns null.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.dynamic.DynamicClient;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesDynamicClient$SquarespaceApp_releaseFactory
    implements Factory<DynamicClient> {
  private final ExternalModule module;

  private final Provider<SquarespaceClient> clientProvider;

  public ExternalModule_ProvidesDynamicClient$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<SquarespaceClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DynamicClient get() {
    return Preconditions.checkNotNullFromProvides(
        module.providesDynamicClient$SquarespaceApp_release(clientProvider.get()));
  }

  public static ExternalModule_ProvidesDynamicClient$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<SquarespaceClient> clientProvider) {
    return new ExternalModule_ProvidesDynamicClient$SquarespaceApp_releaseFactory(
        module, clientProvider);
  }

  /**
   * Static path for callers that already hold the SquarespaceClient. It skips the provider but
   * keeps the same null check as get().
   */
  public static DynamicClient providesDynamicClient$SquarespaceApp_release(
      ExternalModule instance, SquarespaceClient client) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDynamicClient$SquarespaceApp_release(client));
  }
}
