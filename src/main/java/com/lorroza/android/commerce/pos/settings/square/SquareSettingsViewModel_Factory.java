/*
 * Builds SquareSettingsViewModel instances for Dagger from ten Providers, one for each constructor
 * argument. The constructor and the static create both only store the providers, so no dependency
 * is built until get() is called. Each get() asks every provider for a value and hands them to
 * newInstance, which calls the view model constructor directly. The factory keeps no state between
 * calls, so whether two view models share a dependency depends only on how each Provider is
 * scoped. Code that already holds the dependencies can call newInstance itself and skip the
 * providers.
 */
package com.lorroza.android.commerce.pos.settings.square;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager;
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquareSettingsViewModel_Factory implements Factory<SquareSettingsViewModel> {
  // One Provider per view model dependency, kept in the same order as the view model constructor
  // parameters; each is read only inside get().
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SquareSettingsConverter> converterProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider;

  private final Provider<ProgressRenderableConverter> progressRenderableConverterProvider;

  // Only stores the providers and calls none of them; a provider that would fail does so later, on
  // the first get().
  public SquareSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SquareSettingsConverter> converterProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.converterProvider = converterProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.squareAuthorizationHelperProvider = squareAuthorizationHelperProvider;
    this.progressRenderableConverterProvider = progressRenderableConverterProvider;
  }

  // Calls every provider once per invocation, so each new view model gets whatever each provider
  // returns at that moment, fresh or shared.
  @Override
  public SquareSettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), schedulerProvider.get(), converterProvider.get(), authorizationManagerProvider.get(), posRoutePublisherProvider.get(), posErrorHandlerProvider.get(), eventTrackerProvider.get(), posAlertPublisherProvider.get(), squareAuthorizationHelperProvider.get(), progressRenderableConverterProvider.get());
  }

  // Static entry point that is the same as the constructor; it returns a new factory on every
  // call.
  public static SquareSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SquareSettingsConverter> converterProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<ProgressRenderableConverter> progressRenderableConverterProvider) {
    return new SquareSettingsViewModel_Factory(settingsRepositoryProvider, schedulerProvider, converterProvider, authorizationManagerProvider, posRoutePublisherProvider, posErrorHandlerProvider, eventTrackerProvider, posAlertPublisherProvider, squareAuthorizationHelperProvider, progressRenderableConverterProvider);
  }

  // Passes its arguments straight to the SquareSettingsViewModel constructor, with no null checks
  // or conversions, so any precondition is left to that constructor.
  public static SquareSettingsViewModel newInstance(SettingsRepository settingsRepository,
      SchedulerProvider schedulerProvider, SquareSettingsConverter converter,
      AuthorizationManager authorizationManager, PosRoutePublisher posRoutePublisher,
      PosErrorHandler posErrorHandler, EventTracker eventTracker,
      PosAlertPublisher posAlertPublisher, SquareAuthorizationHelper squareAuthorizationHelper,
      ProgressRenderableConverter progressRenderableConverter) {
    return new SquareSettingsViewModel(settingsRepository, schedulerProvider, converter, authorizationManager, posRoutePublisher, posErrorHandler, eventTracker, posAlertPublisher, squareAuthorizationHelper, progressRenderableConverter);
  }
}
