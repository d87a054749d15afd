/*
 * Declares the hook the component implements to inject AssetPickerBottomSheetFragment.
 */
package com.lorroza.android.asset.ui;

public interface AssetPickerBottomSheetFragment_GeneratedInjector {
  void injectAssetPickerBottomSheetFragment(AssetPickerBottomSheetFragment assetPickerBottomSheetFragment);
}
