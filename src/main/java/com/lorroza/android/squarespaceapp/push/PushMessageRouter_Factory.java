/*
 * Builds PushMessageRouter instances for Dagger from five handler providers: analytics, asset
 * drop, new order, low stock and out of stock. get asks every provider for a handler each time it
 * runs and passes them to newInstance, which calls the router's constructor in that same order.
 * create and the constructor only store the providers, so no handler is made until get is called.
 */
package com.lorroza.android.squarespaceapp.push;

import com.lorroza.android.asset.push.AssetDropPushHandler;
import com.lorroza.android.commerce.push.handler.NewOrderPushMessageHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageRouter_Factory implements Factory<PushMessageRouter> {
  /**
   * Each provider is held without being called; its get() runs only inside this factory's get.
   */
  private final Provider<AnalyticsPushHandler> analyticsPushHandlerProvider;

  private final Provider<AssetDropPushHandler> assetDropPushHandlerProvider;

  private final Provider<NewOrderPushMessageHandler> newOrderPushMessageHandlerProvider;

  private final Provider<LowProductStockPushMessageHandler> lowProductStockPushMessageHandlerProvider;

  private final Provider<OutOfStockProductPushMessageHandler> outOfStockProductPushMessageHandlerProvider;

  public PushMessageRouter_Factory(Provider<AnalyticsPushHandler> analyticsPushHandlerProvider,
      Provider<AssetDropPushHandler> assetDropPushHandlerProvider,
      Provider<NewOrderPushMessageHandler> newOrderPushMessageHandlerProvider,
      Provider<LowProductStockPushMessageHandler> lowProductStockPushMessageHandlerProvider,
      Provider<OutOfStockProductPushMessageHandler> outOfStockProductPushMessageHandlerProvider) {
    this.analyticsPushHandlerProvider = analyticsPushHandlerProvider;
    this.assetDropPushHandlerProvider = assetDropPushHandlerProvider;
    this.newOrderPushMessageHandlerProvider = newOrderPushMessageHandlerProvider;
    this.lowProductStockPushMessageHandlerProvider = lowProductStockPushMessageHandlerProvider;
    this.outOfStockProductPushMessageHandlerProvider = outOfStockProductPushMessageHandlerProvider;
  }

  /**
   * Returns a new router on every call; whether the five handlers inside it are new or shared
   * depends on their bindings' scopes.
   */
  @Override
  public PushMessageRouter get() {
    return newInstance(analyticsPushHandlerProvider.get(), assetDropPushHandlerProvider.get(), newOrderPushMessageHandlerProvider.get(), lowProductStockPushMessageHandlerProvider.get(), outOfStockProductPushMessageHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static PushMessageRouter_Factory create(
      Provider<AnalyticsPushHandler> analyticsPushHandlerProvider,
      Provider<AssetDropPushHandler> assetDropPushHandlerProvider,
      Provider<NewOrderPushMessageHandler> newOrderPushMessageHandlerProvider,
      Provider<LowProductStockPushMessageHandler> lowProductStockPushMessageHandlerProvider,
      Provider<OutOfStockProductPushMessageHandler> outOfStockProductPushMessageHandlerProvider) {
    return new PushMessageRouter_Factory(analyticsPushHandlerProvider, assetDropPushHandlerProvider, newOrderPushMessageHandlerProvider, lowProductStockPushMessageHandlerProvider, outOfStockProductPushMessageHandlerProvider);
  }

  /**
   * Builds a router from ready handlers without any providers. The parameter order matches
   * PushMessageRouter's constructor, and since all five types differ, a swapped argument would not
   * compile.
   */
  public static PushMessageRouter newInstance(AnalyticsPushHandler analyticsPushHandler,
      AssetDropPushHandler assetDropPushHandler,
      NewOrderPushMessageHandler newOrderPushMessageHandler,
      LowProductStockPushMessageHandler lowProductStockPushMessageHandler,
      OutOfStockProductPushMessageHandler outOfStockProductPushMessageHandler) {
    return new PushMessageRouter(analyticsPushHandler, assetDropPushHandler, newOrderPushMessageHandler, lowProductStockPushMessageHandler, outOfStockProductPushMessageHandler);
  }
}
