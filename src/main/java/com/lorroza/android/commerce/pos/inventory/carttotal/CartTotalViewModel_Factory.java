/*
 * Builds CartTotalViewModel instances for Dagger from five providers: the cart-total converter, a
 * route publisher, a scheduler source, and the settings and price repositories. create only stores
 * the providers. get resolves them all and passes them to newInstance, which calls the
 * constructor. The parameter order is the same across the constructor, create and newInstance, and
 * it must match CartTotalViewModel's constructor.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal;

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.price.PriceRepository;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTotalViewModel_Factory implements Factory<CartTotalViewModel> {
  private final Provider<CartTotalConverter> converterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  /**
   * Despite its name, this field is a Provider of SchedulerProvider; its get yields the
   * SchedulerProvider the view model receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  public CartTotalViewModel_Factory(Provider<CartTotalConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider) {
    this.converterProvider = converterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.priceRepositoryProvider = priceRepositoryProvider;
  }

  @Override
  public CartTotalViewModel get() {
    // Arguments are evaluated left to right, so the converter is resolved first; if any provider
    // throws, no view model is built. Each call resolves fresh dependencies and returns a new view
    // model.
    return newInstance(converterProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), settingsRepositoryProvider.get(), priceRepositoryProvider.get());
  }

  public static CartTotalViewModel_Factory create(Provider<CartTotalConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider) {
    return new CartTotalViewModel_Factory(converterProvider, posRoutePublisherProvider, schedulerProvider, settingsRepositoryProvider, priceRepositoryProvider);
  }

  public static CartTotalViewModel newInstance(CartTotalConverter converter,
      PosRoutePublisher posRoutePublisher, SchedulerProvider schedulerProvider,
      SettingsRepository settingsRepository, PriceRepository priceRepository) {
    return new CartTotalViewModel(converter, posRoutePublisher, schedulerProvider, settingsRepository, priceRepository);
  }
}
