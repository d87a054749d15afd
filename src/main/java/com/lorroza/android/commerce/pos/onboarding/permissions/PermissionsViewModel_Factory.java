/*
 * Builds PermissionsViewModel instances for Dagger from six dependency providers. create wraps
 * them in a new factory without resolving any of them. get queries each provider in constructor
 * order and passes the values to newInstance, so every get yields a new view model.
 * PermissionListConverter_Factory in this package is one possible source for the converter
 * provider.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions;

import com.lorroza.android.commerce.permission.PosPermissionsStateHolder;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  /**
   * The six provider fields hold lookups, not values; they are read only when get runs.
   */
  private final Provider<PermissionListConverter> permissionListConverterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider;

  /**
   * Stores the providers unchanged and calls none of them.
   */
  public PermissionsViewModel_Factory(
      Provider<PermissionListConverter> permissionListConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    this.permissionListConverterProvider = permissionListConverterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.posPermissionsStateHolderProvider = posPermissionsStateHolderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.onboardingProgressIndicatorFactoryProvider = onboardingProgressIndicatorFactoryProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // The providers are called left to right in this order. If any one throws, the later providers
    // are skipped and no view model is created.
    return newInstance(permissionListConverterProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), posPermissionsStateHolderProvider.get(), eventTrackerProvider.get(), onboardingProgressIndicatorFactoryProvider.get());
  }

  /**
   * Returns a new factory per call rather than a shared instance, because its providers differ
   * between callers.
   */
  public static PermissionsViewModel_Factory create(
      Provider<PermissionListConverter> permissionListConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<OnboardingProgressIndicatorFactory> onboardingProgressIndicatorFactoryProvider) {
    return new PermissionsViewModel_Factory(permissionListConverterProvider, posRoutePublisherProvider, schedulerProvider, posPermissionsStateHolderProvider, eventTrackerProvider, onboardingProgressIndicatorFactoryProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers. The parameter
   * order must stay aligned with get, create and the PermissionsViewModel constructor whenever a
   * dependency is added.
   */
  public static PermissionsViewModel newInstance(PermissionListConverter permissionListConverter,
      PosRoutePublisher posRoutePublisher, SchedulerProvider schedulerProvider,
      PosPermissionsStateHolder posPermissionsStateHolder, EventTracker eventTracker,
      OnboardingProgressIndicatorFactory onboardingProgressIndicatorFactory) {
    return new PermissionsViewModel(permissionListConverter, posRoutePublisher, schedulerProvider, posPermissionsStateHolder, eventTracker, onboardingProgressIndicatorFactory);
  }
}
