/*
 * Builds CheckoutErrorHandler instances for Dagger from six injected Providers. The constructor
 * stores the Providers. get() resolves each one and hands the results to newInstance, which calls
 * the CheckoutErrorHandler constructor. create() is the static way to build the factory from the
 * same Providers, and newInstance serves callers that already hold resolved dependencies. The
 * factory keeps no state besides the Providers and caches nothing, so every get() yields a new
 * handler.
 */
package com.lorroza.android.commerce.pos.aftersale.processing;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.price.PriceRepository;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutErrorHandler_Factory implements Factory<CheckoutErrorHandler> {
  /**
   * Each Provider field is final and set once in the constructor, and the factory asks it for a
   * value again on every get().
   */
  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  /**
   * Despite the field name, this holds a Provider of SchedulerProvider, and get() on it yields the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CheckoutErrorHandler_Factory(Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.priceRepositoryProvider = priceRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CheckoutErrorHandler get() {
    // Java evaluates arguments left to right, so the six Providers are queried in declaration
    // order. Their positions must match newInstance and the CheckoutErrorHandler constructor. A
    // Provider that throws aborts the call before any handler is built.
    return newInstance(posAlertPublisherProvider.get(), posRoutePublisherProvider.get(), settingsRepositoryProvider.get(), priceRepositoryProvider.get(), schedulerProvider.get(), eventTrackerProvider.get());
  }

  public static CheckoutErrorHandler_Factory create(
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CheckoutErrorHandler_Factory(posAlertPublisherProvider, posRoutePublisherProvider, settingsRepositoryProvider, priceRepositoryProvider, schedulerProvider, eventTrackerProvider);
  }

  /**
   * This method bypasses the Providers. Whatever the caller passes goes straight to the
   * constructor, in the same order and without checks here.
   */
  public static CheckoutErrorHandler newInstance(PosAlertPublisher posAlertPublisher,
      PosRoutePublisher posRoutePublisher, SettingsRepository settingsRepository,
      PriceRepository priceRepository, SchedulerProvider schedulerProvider,
      EventTracker eventTracker) {
    return new CheckoutErrorHandler(posAlertPublisher, posRoutePublisher, settingsRepository, priceRepository, schedulerProvider, eventTracker);
  }
}
