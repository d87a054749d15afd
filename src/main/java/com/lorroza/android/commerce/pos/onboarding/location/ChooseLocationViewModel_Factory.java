/*
 * Builds ChooseLocationViewModel instances for Dagger from eight providers, one per constructor
 * dependency. The constructor, reached through create, only stores the providers and resolves
 * nothing. Each get call asks every provider for a value in constructor-parameter order and hands
 * the results to newInstance, which calls the view model constructor directly. Every get therefore
 * yields a new view model. Whether its dependencies are shared depends on what each provider
 * returns, not on code here.
 */
package com.lorroza.android.commerce.pos.onboarding.location;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationViewModel_Factory implements Factory<ChooseLocationViewModel> {
  /**
   * The eight provider fields hold lookups rather than values, so each get obtains whatever the
   * providers return at that moment.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SquareLocationListFactory> locationListFactoryProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider;

  /**
   * Only assigns the providers; none of them is invoked, so creating the factory does not create
   * any dependency.
   */
  public ChooseLocationViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SquareLocationListFactory> locationListFactoryProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationListFactoryProvider = locationListFactoryProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.onboardingProgressIndicatorFactoryProvider = onboardingProgressIndicatorFactoryProvider;
  }

  @Override
  public ChooseLocationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order. If
    // one of them throws, the providers after it are never called, no view model is built, and the
    // exception reaches the caller.
    return newInstance(settingsRepositoryProvider.get(), schedulerProvider.get(), locationListFactoryProvider.get(), posRoutePublisherProvider.get(), posErrorHandlerProvider.get(), eventTrackerProvider.get(), posAlertPublisherProvider.get(), onboardingProgressIndicatorFactoryProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call. The no-argument factories in this
   * package instead return one shared holder instance.
   */
  public static ChooseLocationViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SquareLocationListFactory> locationListFactoryProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    return new ChooseLocationViewModel_Factory(settingsRepositoryProvider, schedulerProvider, locationListFactoryProvider, posRoutePublisherProvider, posErrorHandlerProvider, eventTrackerProvider, posAlertPublisherProvider, onboardingProgressIndicatorFactoryProvider);
  }

  /**
   * Accepts already-resolved dependencies, so code that holds instances can build the view model
   * without providers. When a dependency is added to the view model constructor, it must be added
   * at the matching position in the fields, constructor, create, get and here.
   */
  public static ChooseLocationViewModel newInstance(SettingsRepository settingsRepository,
      SchedulerProvider schedulerProvider, SquareLocationListFactory locationListFactory,
      PosRoutePublisher posRoutePublisher, PosErrorHandler posErrorHandler,
      EventTracker eventTracker, PosAlertPublisher posAlertPublisher,
      OnboardingProgressIndicatorFactory onboardingProgressIndicatorFactory) {
    return new ChooseLocationViewModel(settingsRepository, schedulerProvider, locationListFactory, posRoutePublisher, posErrorHandler, eventTracker, posAlertPublisher, onboardingProgressIndicatorFactory);
  }
}
