/*
 * Builds CustomSaleViewModel objects for Dagger from six dependencies: a route publisher, a
 * CustomSaleConverter, a SchedulerProvider, a preference accessor, the cart repository and an
 * event tracker. create() only stores the six Providers; get() resolves each of them on every call
 * and forwards the results to newInstance(), which invokes the view model constructor.
 */
package com.lorroza.android.commerce.pos.customsale;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomSaleViewModel_Factory implements Factory<CustomSaleViewModel> {
  /**
   * One Provider field per constructor argument, each read in get().
   */
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<CustomSaleConverter> customSaleConverterProvider;

  /**
   * Named schedulerProvider although it holds a Provider of SchedulerProvider, so
   * schedulerProvider.get() yields the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CustomSaleViewModel_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CustomSaleConverter> customSaleConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.customSaleConverterProvider = customSaleConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CustomSaleViewModel get() {
    // Arguments are resolved left to right in constructor order; if any Provider throws, the
    // remaining ones are not queried and no view model is built.
    return newInstance(posRoutePublisherProvider.get(), customSaleConverterProvider.get(), schedulerProvider.get(), preferenceAccessorProvider.get(), cartRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static CustomSaleViewModel_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CustomSaleConverter> customSaleConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Keeps the Providers unresolved, so their objects are fetched only when get() runs.
    return new CustomSaleViewModel_Factory(posRoutePublisherProvider, customSaleConverterProvider, schedulerProvider, preferenceAccessorProvider, cartRepositoryProvider, eventTrackerProvider);
  }

  public static CustomSaleViewModel newInstance(PosRoutePublisher posRoutePublisher,
      CustomSaleConverter customSaleConverter, SchedulerProvider schedulerProvider,
      PreferenceAccessor preferenceAccessor, CartRepository cartRepository,
      EventTracker eventTracker) {
    // Passes arguments straight through; the parameter order here and in get() has to line up with
    // the constructor's.
    return new CustomSaleViewModel(posRoutePublisher, customSaleConverter, schedulerProvider, preferenceAccessor, cartRepository, eventTracker);
  }
}
