/*
 * Creates VariantSheetViewModel instances from seven dependencies: product and settings
 * repositories, a VariantSheetConverter, a SchedulerProvider, the cart repository, a route
 * publisher and an event tracker. The constructor only stores the seven providers; get() asks each
 * one for a value at call time and hands them, in a fixed order, to newInstance, which calls the
 * view model constructor. create() is a static shortcut to the constructor, and newInstance can
 * also be called directly with ready-made objects, skipping the providers.
 */
package com.lorroza.android.commerce.pos.variant;

import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantSheetViewModel_Factory implements Factory<VariantSheetViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<VariantSheetConverter> inventorySheetConverterProvider;

  /**
   * This is itself a Provider of SchedulerProvider, so get() unwraps one level and passes a
   * SchedulerProvider object to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public VariantSheetViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<VariantSheetConverter> inventorySheetConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.inventorySheetConverterProvider = inventorySheetConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public VariantSheetViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried in constructor
    // parameter order; if any provider throws, creation stops before the view model is built and
    // later providers are not asked.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get(), inventorySheetConverterProvider.get(), schedulerProvider.get(), cartRepositoryProvider.get(), posRoutePublisherProvider.get(), eventTrackerProvider.get());
  }

  public static VariantSheetViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<VariantSheetConverter> inventorySheetConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new VariantSheetViewModel_Factory(productRepositoryProvider, settingsRepositoryProvider, inventorySheetConverterProvider, schedulerProvider, cartRepositoryProvider, posRoutePublisherProvider, eventTrackerProvider);
  }

  /**
   * Takes already resolved dependencies, so a view model can be built without providers;
   * reordering these parameters needs the same change in get() and in the constructor call below.
   */
  public static VariantSheetViewModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository, VariantSheetConverter inventorySheetConverter,
      SchedulerProvider schedulerProvider, CartRepository cartRepository,
      PosRoutePublisher posRoutePublisher, EventTracker eventTracker) {
    return new VariantSheetViewModel(productRepository, settingsRepository, inventorySheetConverter, schedulerProvider, cartRepository, posRoutePublisher, eventTracker);
  }
}
