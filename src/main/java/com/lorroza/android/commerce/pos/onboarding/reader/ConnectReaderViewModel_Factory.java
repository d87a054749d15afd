/*
 * Builds ConnectReaderViewModel instances for Dagger from four Providers, one for each constructor
 * argument. get pulls a value from every Provider and passes them to newInstance, which calls the
 * view model's constructor directly. create is a static entry point that wraps the same four
 * Providers in a new factory. The factory keeps no state beyond these final Provider fields, so
 * every get call constructs a new view model. Whether the arguments are shared between view models
 * depends on how each Provider is scoped.
 */
package com.lorroza.android.commerce.pos.onboarding.reader;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectReaderViewModel_Factory implements Factory<ConnectReaderViewModel> {
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider;

  public ConnectReaderViewModel_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.onboardingProgressIndicatorFactoryProvider = onboardingProgressIndicatorFactoryProvider;
  }

  /**
   * Providers are resolved on each call rather than when the factory is built, in constructor
   * order: route publisher, event tracker, alert publisher, then progress indicator factory.
   */
  @Override
  public ConnectReaderViewModel get() {
    return newInstance(posRoutePublisherProvider.get(), eventTrackerProvider.get(), posAlertPublisherProvider.get(), onboardingProgressIndicatorFactoryProvider.get());
  }

  public static ConnectReaderViewModel_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    return new ConnectReaderViewModel_Factory(posRoutePublisherProvider, eventTrackerProvider, posAlertPublisherProvider, onboardingProgressIndicatorFactoryProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without a
   * factory instance.
   */
  public static ConnectReaderViewModel newInstance(PosRoutePublisher posRoutePublisher,
      EventTracker eventTracker, PosAlertPublisher posAlertPublisher,
      OnboardingProgressIndicatorFactory onboardingProgressIndicatorFactory) {
    return new ConnectReaderViewModel(posRoutePublisher, eventTracker, posAlertPublisher, onboardingProgressIndicatorFactory);
  }
}
