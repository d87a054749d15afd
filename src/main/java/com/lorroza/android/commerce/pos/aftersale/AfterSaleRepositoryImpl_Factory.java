/*
 * Supplies AfterSaleRepositoryImpl to Dagger from three providers: a PosClient, an AuthStore and a
 * PosRequestGenerator. get() resolves each provider once per call and hands the values to
 * newInstance, which invokes the constructor. create only wraps the providers in a new factory.
 */
package com.lorroza.android.commerce.pos.aftersale;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.pos.api.PosClient;
import com.lorroza.android.commerce.pos.api.PosRequestGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSaleRepositoryImpl_Factory implements Factory<AfterSaleRepositoryImpl> {
  private final Provider<PosClient> posClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PosRequestGenerator> requestGeneratorProvider;

  public AfterSaleRepositoryImpl_Factory(Provider<PosClient> posClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider) {
    this.posClientProvider = posClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
  }

  @Override
  public AfterSaleRepositoryImpl get() {
    // A fresh AfterSaleRepositoryImpl comes back from each call. Reuse, if any, is up to whatever
    // holds this factory.
    return newInstance(posClientProvider.get(), authStoreProvider.get(), requestGeneratorProvider.get());
  }

  public static AfterSaleRepositoryImpl_Factory create(Provider<PosClient> posClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider) {
    return new AfterSaleRepositoryImpl_Factory(posClientProvider, authStoreProvider, requestGeneratorProvider);
  }

  /**
   * Lets callers pass already-resolved dependencies directly. The parameter order mirrors the
   * AfterSaleRepositoryImpl constructor.
   */
  public static AfterSaleRepositoryImpl newInstance(PosClient posClient, AuthStore authStore,
      PosRequestGenerator requestGenerator) {
    return new AfterSaleRepositoryImpl(posClient, authStore, requestGenerator);
  }
}
