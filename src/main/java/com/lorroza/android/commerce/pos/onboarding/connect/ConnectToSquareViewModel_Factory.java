/*
 * Builds ConnectToSquareViewModel from nine injected dependencies. The constructor keeps one
 * Provider per dependency, create() builds the factory without resolving any of them, and get()
 * resolves all nine on each call and forwards them positionally to newInstance, which invokes the
 * view model constructor. The same parameter order runs through the constructor, create(), get()
 * and newInstance, so adding or reordering a dependency means changing all four together.
 */
package com.lorroza.android.commerce.pos.onboarding.connect;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToSquareViewModel_Factory implements Factory<ConnectToSquareViewModel> {
  /**
   * The factory holds providers, not instances, and reads them only in get(), so each call may
   * receive fresh or shared objects depending on each provider.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named schedulerProvider, but it is still a Provider wrapping a SchedulerProvider, called like
   * the others.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  /**
   * Parameter order here mirrors create() and newInstance; the stored providers are not called
   * during construction, so any failure inside a provider surfaces only on get().
   */
  public ConnectToSquareViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<StringResolver> stringResolverProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.onboardingProgressIndicatorFactoryProvider = onboardingProgressIndicatorFactoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
  }

  @Override
  public ConnectToSquareViewModel get() {
    // All nine providers are read left to right on every call, settings repository first and error
    // handler last; if one throws, the view model is not built and the later providers are not
    // read.
    return newInstance(settingsRepositoryProvider.get(), schedulerProvider.get(), posRoutePublisherProvider.get(), stringResolverProvider.get(), eventTrackerProvider.get(), posAlertPublisherProvider.get(), onboardingProgressIndicatorFactoryProvider.get(), networkConnectorProvider.get(), posErrorHandlerProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameters; it only wraps them in a new
   * factory.
   */
  public static ConnectToSquareViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<StringResolver> stringResolverProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider) {
    return new ConnectToSquareViewModel_Factory(settingsRepositoryProvider, schedulerProvider, posRoutePublisherProvider, stringResolverProvider, eventTrackerProvider, posAlertPublisherProvider, onboardingProgressIndicatorFactoryProvider, networkConnectorProvider, posErrorHandlerProvider);
  }

  /**
   * Usable without providers, for example with hand-built dependencies; it adds no checks and
   * passes each argument straight to the constructor in the same order.
   */
  public static ConnectToSquareViewModel newInstance(SettingsRepository settingsRepository,
      SchedulerProvider schedulerProvider, PosRoutePublisher posRoutePublisher,
      StringResolver stringResolver, EventTracker eventTracker,
      PosAlertPublisher posAlertPublisher,
      OnboardingProgressIndicatorFactory onboardingProgressIndicatorFactory,
      NetworkConnector networkConnector, PosErrorHandler posErrorHandler) {
    return new ConnectToSquareViewModel(settingsRepository, schedulerProvider, posRoutePublisher, stringResolver, eventTracker, posAlertPublisher, onboardingProgressIndicatorFactory, networkConnector, posErrorHandler);
  }
}
