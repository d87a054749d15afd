/*
 * Builds SetUpPosViewModel objects from a ProductEventLogger and a SetUpPosRepository, held as
 * Providers. Construction only stores the providers, and get resolves both before calling
 * newInstance, the one path into the view model constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.repository.SetUpPosRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUpPosViewModel_Factory implements Factory<SetUpPosViewModel> {
  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<SetUpPosRepository> setUpPosRepositoryProvider;

  public SetUpPosViewModel_Factory(Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SetUpPosRepository> setUpPosRepositoryProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.setUpPosRepositoryProvider = setUpPosRepositoryProvider;
  }

  @Override
  public SetUpPosViewModel get() {
    // Resolves the logger before the repository, the order in which they are evaluated as
    // arguments. Each call yields a new SetUpPosViewModel.
    return newInstance(productEventLoggerProvider.get(), setUpPosRepositoryProvider.get());
  }

  public static SetUpPosViewModel_Factory create(
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SetUpPosRepository> setUpPosRepositoryProvider) {
    return new SetUpPosViewModel_Factory(productEventLoggerProvider, setUpPosRepositoryProvider);
  }

  public static SetUpPosViewModel newInstance(ProductEventLogger productEventLogger,
      SetUpPosRepository setUpPosRepository) {
    return new SetUpPosViewModel(productEventLogger, setUpPosRepository);
  }
}
