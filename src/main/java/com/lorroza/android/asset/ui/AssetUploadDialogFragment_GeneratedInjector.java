/*
 * Declares the hook the component implements to inject AssetUploadDialogFragment.
 */
package com.lorroza.android.asset.ui;

public interface AssetUploadDialogFragment_GeneratedInjector {
  void injectAssetUploadDialogFragment(AssetUploadDialogFragment assetUploadDialogFragment);
}
