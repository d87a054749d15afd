/*
 * Fills the assetPickerViewModel and productEventLogger fields of a PickerActivity that already
 * exists. create() stores one Provider per field, and injectMembers() reads each one and passes
 * the value to a static setter. The setter writes the field directly, so both fields must be
 * visible to this package.
 */
package com.lorroza.android.media.picker;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.asset.viewmodel.AssetPickerViewModel;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  private final Provider<AssetPickerViewModel> assetPickerViewModelProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public PickerActivity_MembersInjector(
      Provider<AssetPickerViewModel> assetPickerViewModelProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.assetPickerViewModelProvider = assetPickerViewModelProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  public static MembersInjector<PickerActivity> create(
      Provider<AssetPickerViewModel> assetPickerViewModelProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new PickerActivity_MembersInjector(assetPickerViewModelProvider, productEventLoggerProvider);
  }

  @Override
  public void injectMembers(PickerActivity instance) {
    // The view model is assigned before the logger, and each call reads both providers again.
    injectAssetPickerViewModel(instance, assetPickerViewModelProvider.get());
    injectProductEventLogger(instance, productEventLoggerProvider.get());
  }

  /**
   * Static so that code holding a value can set the field without a Provider; the annotation names
   * the field it writes.
   */
  @InjectedFieldSignature("com.lorroza.android.media.picker.PickerActivity.assetPickerViewModel")
  public static void injectAssetPickerViewModel(PickerActivity instance,
      AssetPickerViewModel assetPickerViewModel) {
    instance.assetPickerViewModel = assetPickerViewModel;
  }

  @InjectedFieldSignature("com.lorroza.android.media.picker.PickerActivity.productEventLogger")
  public static void injectProductEventLogger(PickerActivity instance,
      ProductEventLogger productEventLogger) {
    instance.productEventLogger = productEventLogger;
  }
}
