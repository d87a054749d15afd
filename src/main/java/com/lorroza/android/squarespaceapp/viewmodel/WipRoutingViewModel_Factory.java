/*
 * Creates WipRoutingViewModel instances for Dagger from a feature client, a manager router, a
 * blog-editor storage helper and two coroutine dispatchers. The constructor and create() only keep
 * the providers. Each get() resolves all five in parameter order and passes them through
 * newInstance() to the view model constructor, so every call produces a new view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorWipStorageHelper;
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WipRoutingViewModel_Factory implements Factory<WipRoutingViewModel> {
  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<ManagerRouter> managerRouterProvider;

  private final Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider;

  /**
   * mainDispatcherProvider and ioDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so passing them in swapped positions still builds; only their position tells them apart.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WipRoutingViewModel_Factory(Provider<FeatureClient> featureClientProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.featureClientProvider = featureClientProvider;
    this.managerRouterProvider = managerRouterProvider;
    this.wipStorageHelperProvider = wipStorageHelperProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WipRoutingViewModel get() {
    // The fourth argument is the main dispatcher and the fifth the I/O one. Keep this order in
    // step with newInstance() and the view model constructor, since a swap would run work on the
    // wrong dispatcher without any type error.
    return newInstance(featureClientProvider.get(), managerRouterProvider.get(), wipStorageHelperProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static WipRoutingViewModel_Factory create(Provider<FeatureClient> featureClientProvider,
      Provider<ManagerRouter> managerRouterProvider,
      Provider<BlogEditorWipStorageHelper> wipStorageHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WipRoutingViewModel_Factory(featureClientProvider, managerRouterProvider, wipStorageHelperProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  public static WipRoutingViewModel newInstance(FeatureClient featureClient,
      ManagerRouter managerRouter, BlogEditorWipStorageHelper wipStorageHelper,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new WipRoutingViewModel(featureClient, managerRouter, wipStorageHelper, mainDispatcher, ioDispatcher);
  }
}
