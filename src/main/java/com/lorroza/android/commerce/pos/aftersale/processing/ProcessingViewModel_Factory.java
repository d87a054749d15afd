/*
 * Creates ProcessingViewModel objects for Dagger from eight Providers for cart, price and product
 * repositories, scheduling, routing, checkout error handling, conversion and event tracking. The
 * constructor stores the Providers. get() resolves all eight and passes them to newInstance, which
 * runs the ProcessingViewModel constructor. Nothing is cached here, so each get() builds a new
 * view model and asks every Provider again. Whether the dependencies themselves are shared depends
 * on those Providers.
 */
package com.lorroza.android.commerce.pos.aftersale.processing;

import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.price.PriceRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessingViewModel_Factory implements Factory<ProcessingViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  /**
   * Named schedulerProvider but typed Provider<SchedulerProvider>, so its get() yields the
   * SchedulerProvider that goes third to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider;

  /**
   * The field is named converterProvider, while newInstance calls the value converter. Both fill
   * the ProcessingConverter slot, seventh in every argument list.
   */
  private final Provider<ProcessingConverter> converterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ProcessingViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider,
      Provider<ProcessingConverter> converterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.priceRepositoryProvider = priceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.checkoutErrorHandlerProvider = checkoutErrorHandlerProvider;
    this.converterProvider = converterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ProcessingViewModel get() {
    // Providers are queried left to right in the order the constructor expects: cart, price,
    // scheduler, route, product, error handler, converter, tracker. Because all eight types
    // differ, a misordered argument fails to compile rather than silently swapping dependencies.
    // An exception from any Provider stops construction.
    return newInstance(cartRepositoryProvider.get(), priceRepositoryProvider.get(), schedulerProvider.get(), posRoutePublisherProvider.get(), productRepositoryProvider.get(), checkoutErrorHandlerProvider.get(), converterProvider.get(), eventTrackerProvider.get());
  }

  public static ProcessingViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CheckoutErrorHandler> checkoutErrorHandlerProvider,
      Provider<ProcessingConverter> converterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ProcessingViewModel_Factory(cartRepositoryProvider, priceRepositoryProvider, schedulerProvider, posRoutePublisherProvider, productRepositoryProvider, checkoutErrorHandlerProvider, converterProvider, eventTrackerProvider);
  }

  /**
   * This is the direct construction path for callers that hold resolved dependencies, and it does
   * no null checks of its own.
   */
  public static ProcessingViewModel newInstance(CartRepository cartRepository,
      PriceRepository priceRepository, SchedulerProvider schedulerProvider,
      PosRoutePublisher posRoutePublisher, ProductRepository productRepository,
      CheckoutErrorHandler checkoutErrorHandler, ProcessingConverter converter,
      EventTracker eventTracker) {
    return new ProcessingViewModel(cartRepository, priceRepository, schedulerProvider, posRoutePublisher, productRepository, checkoutErrorHandler, converter, eventTracker);
  }
}
