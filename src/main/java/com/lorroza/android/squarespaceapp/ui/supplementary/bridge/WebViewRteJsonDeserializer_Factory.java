/*
 * Builds WebViewRteJsonDeserializer instances from an RteItemStateTypeStore. get() fetches the
 * store from the held provider and passes it to the constructor through newInstance.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge;

import com.lorroza.android.squarespaceapp.viewmodel.editor.RteItemStateTypeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewRteJsonDeserializer_Factory implements Factory<WebViewRteJsonDeserializer> {
  private final Provider<RteItemStateTypeStore> rteItemStateTypeStoreProvider;

  public WebViewRteJsonDeserializer_Factory(
      Provider<RteItemStateTypeStore> rteItemStateTypeStoreProvider) {
    this.rteItemStateTypeStoreProvider = rteItemStateTypeStoreProvider;
  }

  @Override
  public WebViewRteJsonDeserializer get() {
    // A new provider call is made each time. Whether deserializers share one store depends on how
    // RteItemStateTypeStore is bound.
    return newInstance(rteItemStateTypeStoreProvider.get());
  }

  public static WebViewRteJsonDeserializer_Factory create(
      Provider<RteItemStateTypeStore> rteItemStateTypeStoreProvider) {
    return new WebViewRteJsonDeserializer_Factory(rteItemStateTypeStoreProvider);
  }

  /**
   * Skips the provider when the caller already has a store.
   */
  public static WebViewRteJsonDeserializer newInstance(
      RteItemStateTypeStore rteItemStateTypeStore) {
    return new WebViewRteJsonDeserializer(rteItemStateTypeStore);
  }
}
