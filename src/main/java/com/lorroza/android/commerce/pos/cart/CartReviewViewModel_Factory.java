/*
 * Builds CartReviewViewModel objects from fourteen dependencies, covering the cart, products,
 * prices, settings, checkout, authorization, error handling, routing, scheduling and event
 * tracking. The constructor and create() only store one provider per dependency. The resolving
 * happens in get(), which calls every provider and feeds the results to newInstance in a fixed
 * order. newInstance calls the view model's constructor with that same order. Adding, removing or
 * reordering a dependency therefore means changing the field list, the constructor, create(),
 * get() and newInstance together.
 */
package com.lorroza.android.commerce.pos.cart;

import com.lorroza.android.commerce.pos.aftersale.processing.CheckoutErrorHandler;
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager;
import com.lorroza.android.commerce.pos.checkout.CheckoutManager;
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.price.PriceRepository;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartReviewViewModel_Factory implements Factory<CartReviewViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartReviewConverter> converterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  /**
   * Despite its name, this field is a Provider of SchedulerProvider; calling get() on it yields
   * the SchedulerProvider passed to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CheckoutManager> checkoutManagerProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The fourteenth and last dependency; the providers from cartRepositoryProvider down to this one
   * follow the same order used in every method below.
   */
  private final Provider<ProgressRenderableConverter> progressRenderableConverterProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory never creates any
   * dependency.
   */
  public CartReviewViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartReviewConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CheckoutManager> checkoutManagerProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.converterProvider = converterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.checkoutManagerProvider = checkoutManagerProvider;
    this.priceRepositoryProvider = priceRepositoryProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.squareAuthorizationHelperProvider = squareAuthorizationHelperProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.checkoutErrorHandlerProvider = checkoutErrorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.progressRenderableConverterProvider = progressRenderableConverterProvider;
  }

  @Override
  public CartReviewViewModel get() {
    // Resolves all fourteen providers left to right in declaration order, then builds a new view
    // model. Each call asks every provider again, so whether two view models share a dependency
    // such as the CartRepository depends on that provider's binding, not on this factory. If any
    // provider throws, no view model is built.
    return newInstance(cartRepositoryProvider.get(), productRepositoryProvider.get(), converterProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), settingsRepositoryProvider.get(), checkoutManagerProvider.get(), priceRepositoryProvider.get(), authorizationManagerProvider.get(), squareAuthorizationHelperProvider.get(), posErrorHandlerProvider.get(), checkoutErrorHandlerProvider.get(), eventTrackerProvider.get(), progressRenderableConverterProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the same fourteen-parameter order and just
   * returns a new factory.
   */
  public static CartReviewViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartReviewConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CheckoutManager> checkoutManagerProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider) {
    return new CartReviewViewModel_Factory(cartRepositoryProvider, productRepositoryProvider, converterProvider, posRoutePublisherProvider, schedulerProvider, settingsRepositoryProvider, checkoutManagerProvider, priceRepositoryProvider, authorizationManagerProvider, squareAuthorizationHelperProvider, posErrorHandlerProvider, checkoutErrorHandlerProvider, eventTrackerProvider, progressRenderableConverterProvider);
  }

  /**
   * Parameter order mirrors CartReviewViewModel's constructor. Because several parameters could be
   * confused, such as the converter and the progressRenderableConverter, callers must pass values
   * in exactly this order.
   */
  public static CartReviewViewModel newInstance(CartRepository cartRepository,
      ProductRepository productRepository, CartReviewConverter converter,
      PosRoutePublisher posRoutePublisher, SchedulerProvider schedulerProvider,
      SettingsRepository settingsRepository, CheckoutManager checkoutManager,
      PriceRepository priceRepository, AuthorizationManager authorizationManager,
      SquareAuthorizationHelper squareAuthorizationHelper, PosErrorHandler posErrorHandler,
      CheckoutErrorHandler checkoutErrorHandler, EventTracker eventTracker,
      ProgressRenderableConverter progressRenderableConverter) {
    return new CartReviewViewModel(cartRepository, productRepository, converter, posRoutePublisher, schedulerProvider, settingsRepository, checkoutManager, priceRepository, authorizationManager, squareAuthorizationHelper, posErrorHandler, checkoutErrorHandler, eventTracker, progressRenderableConverter);
  }
}
