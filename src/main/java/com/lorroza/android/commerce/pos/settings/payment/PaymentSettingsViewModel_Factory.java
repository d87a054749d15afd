/*
 * Builds PaymentSettingsViewModel objects for Dagger from nine dependency providers. These cover
 * settings storage, scheduling, conversion, navigation, error handling, tracking, Square
 * authorization, progress rendering and network access. The constructor and create only keep the
 * providers. get() draws one value from each and passes all nine to newInstance, which calls the
 * view model constructor.
 */
package com.lorroza.android.commerce.pos.settings.payment;

import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the provider references, so one factory can serve any number of get()
 * calls.
 */
public final class PaymentSettingsViewModel_Factory implements Factory<PaymentSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PaymentSettingsConverter> paymentSettingsConverterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider;

  private final Provider<ProgressRenderableConverter> progressRenderableConverterProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * The constructor only records the providers. None of them is invoked here, so a provider that
   * fails or is expensive only runs when a view model is requested.
   */
  public PaymentSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentSettingsConverter> paymentSettingsConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentSettingsConverterProvider = paymentSettingsConverterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.squareAuthorizationHelperProvider = squareAuthorizationHelperProvider;
    this.progressRenderableConverterProvider = progressRenderableConverterProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  /**
   * Each get() call invokes all nine providers once, in the view model's parameter order, and
   * returns a new view model. If any provider throws, the exception propagates and no view model
   * is built.
   */
  @Override
  public PaymentSettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), schedulerProvider.get(), paymentSettingsConverterProvider.get(), posRoutePublisherProvider.get(), posErrorHandlerProvider.get(), eventTrackerProvider.get(), squareAuthorizationHelperProvider.get(), progressRenderableConverterProvider.get(), networkConnectorProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory per call.
   */
  public static PaymentSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentSettingsConverter> paymentSettingsConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new PaymentSettingsViewModel_Factory(settingsRepositoryProvider, schedulerProvider, paymentSettingsConverterProvider, posRoutePublisherProvider, posErrorHandlerProvider, eventTrackerProvider, squareAuthorizationHelperProvider, progressRenderableConverterProvider, networkConnectorProvider);
  }

  /**
   * The argument order mirrors the PaymentSettingsViewModel constructor. All nine parameter types
   * are distinct, so swapping, say, the error handler and the event tracker fails to compile.
   * Adding a constructor parameter means updating this method, get(), create, the constructor and
   * the fields together.
   */
  public static PaymentSettingsViewModel newInstance(SettingsRepository settingsRepository,
      SchedulerProvider schedulerProvider, PaymentSettingsConverter paymentSettingsConverter,
      PosRoutePublisher posRoutePublisher, PosErrorHandler posErrorHandler,
      EventTracker eventTracker, SquareAuthorizationHelper squareAuthorizationHelper,
      ProgressRenderableConverter progressRenderableConverter, NetworkConnector networkConnector) {
    return new PaymentSettingsViewModel(settingsRepository, schedulerProvider, paymentSettingsConverter, posRoutePublisher, posErrorHandler, eventTracker, squareAuthorizationHelper, progressRenderableConverter, networkConnector);
  }
}
