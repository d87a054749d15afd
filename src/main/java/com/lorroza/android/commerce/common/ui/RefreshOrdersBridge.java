/*
 * Holds one PublishRelay used as a signal to refresh all orders. The scope annotation makes a
 * single instance per component, so everything injected with it shares one relay.
 */
package com.lorroza.android.commerce.common.ui;

import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Singleton;

@Singleton
public class RefreshOrdersBridge {

  private final PublishRelay<Object> refreshAllOrdersBridge = PublishRelay.create();

  public PublishRelay<Object> getRefreshAllOrdersBridgeRelay() {
    return refreshAllOrdersBridge;
  }
}
