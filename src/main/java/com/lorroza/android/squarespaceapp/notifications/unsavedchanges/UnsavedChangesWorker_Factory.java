/*
 * Builds UnsavedChangesWorker objects from two kinds of input. The caller supplies Context and
 * WorkerParameters when the worker is created, and AuthStore, ProductEventLogger and
 * MobileWebPagesChecker come from providers. Unlike the other factories here, it does not
 * implement Dagger's Factory, because get() needs the caller's arguments. The assisted factory
 * implementation calls get() once for each worker.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker;
import com.lorroza.android.tracking.product.ProductEventLogger;

import javax.inject.Provider;

public final class UnsavedChangesWorker_Factory {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider;

  public UnsavedChangesWorker_Factory(Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.mobileWebPagesCheckerProvider = mobileWebPagesCheckerProvider;
  }

  /**
   * The runtime arguments are passed straight through. The three providers are resolved in field
   * order on every call, so each worker receives whatever the providers yield at that moment.
   */
  public UnsavedChangesWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, authStoreProvider.get(), productEventLoggerProvider.get(), mobileWebPagesCheckerProvider.get());
  }

  public static UnsavedChangesWorker_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    return new UnsavedChangesWorker_Factory(authStoreProvider, productEventLoggerProvider, mobileWebPagesCheckerProvider);
  }

  /**
   * The parameter order mirrors the worker's constructor, with the two runtime values ahead of the
   * injected ones.
   */
  public static UnsavedChangesWorker newInstance(Context context, WorkerParameters workerParams,
      AuthStore authStore, ProductEventLogger productEventLogger,
      MobileWebPagesChecker mobileWebPagesChecker) {
    return new UnsavedChangesWorker(context, workerParams, authStore, productEventLogger, mobileWebPagesChecker);
  }
}
