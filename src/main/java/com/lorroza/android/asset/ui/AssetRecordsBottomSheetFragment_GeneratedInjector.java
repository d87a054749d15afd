/*
 * Declares the hook the component implements to inject AssetRecordsBottomSheetFragment.
 */
package com.lorroza.android.asset.ui;

public interface AssetRecordsBottomSheetFragment_GeneratedInjector {
  void injectAssetRecordsBottomSheetFragment(AssetRecordsBottomSheetFragment assetRecordsBottomSheetFragment);
}
