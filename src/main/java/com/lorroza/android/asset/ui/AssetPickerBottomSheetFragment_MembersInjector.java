/*
 * Fills the injectable fields of AssetPickerBottomSheetFragment: its view model, router and
 * AssetDropClient. injectMembers() resolves each provider and hands the value to a static setter
 * that assigns the field directly, so those fields must be visible from this package. The static
 * setters also let a caller set one field on its own.
 */
package com.lorroza.android.asset.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.asset.external.AssetDropClient;
import com.lorroza.android.asset.router.Router;
import com.lorroza.android.asset.viewmodel.AssetPickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetPickerBottomSheetFragment_MembersInjector implements MembersInjector<AssetPickerBottomSheetFragment> {
  /**
   * One provider per injected field. The constructor and create() only store them.
   */
  private final Provider<AssetPickerViewModel> viewModelProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AssetDropClient> assetDropClientProvider;

  public AssetPickerBottomSheetFragment_MembersInjector(
      Provider<AssetPickerViewModel> viewModelProvider, Provider<Router> routerProvider,
      Provider<AssetDropClient> assetDropClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.assetDropClientProvider = assetDropClientProvider;
  }

  public static MembersInjector<AssetPickerBottomSheetFragment> create(
      Provider<AssetPickerViewModel> viewModelProvider, Provider<Router> routerProvider,
      Provider<AssetDropClient> assetDropClientProvider) {
    return new AssetPickerBottomSheetFragment_MembersInjector(viewModelProvider, routerProvider, assetDropClientProvider);
  }

  @Override
  public void injectMembers(AssetPickerBottomSheetFragment instance) {
    // Fields are set in the order view model, router, client, and each provider is queried once
    // per injectMembers() call. An exception from any provider leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAssetDropClient(instance, assetDropClientProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment.viewModel")
  public static void injectViewModel(AssetPickerBottomSheetFragment instance,
      AssetPickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment.router")
  public static void injectRouter(AssetPickerBottomSheetFragment instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment.assetDropClient")
  public static void injectAssetDropClient(AssetPickerBottomSheetFragment instance,
      AssetDropClient assetDropClient) {
    instance.assetDropClient = assetDropClient;
  }
}
