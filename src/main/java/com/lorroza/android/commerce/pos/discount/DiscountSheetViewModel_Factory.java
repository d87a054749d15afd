/*
 * Assembles a DiscountSheetViewModel from nine collaborators: the cart and price repositories, the
 * sheet converter, the percent and amount tab converters, a route publisher, a scheduler provider,
 * a preference accessor and an event tracker. Each collaborator is held as a Provider and resolved
 * only inside get, which hands the values to newInstance in the constructor's parameter order. The
 * public constructor and create are interchangeable ways to build the factory. newInstance lets
 * callers skip providers entirely.
 */
package com.lorroza.android.commerce.pos.discount;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabConverter;
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabConverter;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.price.PriceRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountSheetViewModel_Factory implements Factory<DiscountSheetViewModel> {
  /**
   * Providers are stored unresolved, so nothing is built until a view model is actually requested.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<DiscountSheetConverter> sheetConverterProvider;

  private final Provider<PercentDiscountTabConverter> percentTabConverterProvider;

  private final Provider<AmountDiscountTabConverter> amountTabConverterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  /**
   * Despite its name, this field is a Provider that wraps a SchedulerProvider, and get calls get
   * on it once per view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The constructor only copies references and performs no null checks. A null provider therefore
   * fails later, with an exception inside get.
   */
  public DiscountSheetViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<DiscountSheetConverter> sheetConverterProvider,
      Provider<PercentDiscountTabConverter> percentTabConverterProvider,
      Provider<AmountDiscountTabConverter> amountTabConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.sheetConverterProvider = sheetConverterProvider;
    this.percentTabConverterProvider = percentTabConverterProvider;
    this.amountTabConverterProvider = amountTabConverterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.priceRepositoryProvider = priceRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public DiscountSheetViewModel get() {
    // Every call resolves all nine providers anew and returns a separate view model. Whether
    // dependencies are shared between calls depends on each provider's scope.
    return newInstance(cartRepositoryProvider.get(), sheetConverterProvider.get(), percentTabConverterProvider.get(), amountTabConverterProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), preferenceAccessorProvider.get(), priceRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. No factory instance is
   * cached.
   */
  public static DiscountSheetViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<DiscountSheetConverter> sheetConverterProvider,
      Provider<PercentDiscountTabConverter> percentTabConverterProvider,
      Provider<AmountDiscountTabConverter> amountTabConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new DiscountSheetViewModel_Factory(cartRepositoryProvider, sheetConverterProvider, percentTabConverterProvider, amountTabConverterProvider, posRoutePublisherProvider, schedulerProvider, preferenceAccessorProvider, priceRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Direct construction path that takes already-resolved dependencies, for callers that build the
   * view model without providers.
   */
  public static DiscountSheetViewModel newInstance(CartRepository cartRepository,
      DiscountSheetConverter sheetConverter, PercentDiscountTabConverter percentTabConverter,
      AmountDiscountTabConverter amountTabConverter, PosRoutePublisher posRoutePublisher,
      SchedulerProvider schedulerProvider, PreferenceAccessor preferenceAccessor,
      PriceRepository priceRepository, EventTracker eventTracker) {
    return new DiscountSheetViewModel(cartRepository, sheetConverter, percentTabConverter, amountTabConverter, posRoutePublisher, schedulerProvider, preferenceAccessor, priceRepository, eventTracker);
  }
}
