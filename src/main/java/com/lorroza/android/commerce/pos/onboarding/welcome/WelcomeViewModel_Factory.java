/*
 * Builds WelcomeViewModel instances for Dagger from four Providers: preferences, route publisher,
 * permissions state holder and event tracker. get resolves each Provider and hands the values to
 * newInstance, which calls the constructor directly. The static create wraps a set of Providers in
 * a new factory. The factory keeps nothing beyond these final fields, so each get yields a fresh
 * view model. Whether the dependencies are shared between view models depends on how each Provider
 * is scoped.
 */
package com.lorroza.android.commerce.pos.onboarding.welcome;

import com.lorroza.android.commerce.permission.PosPermissionsStateHolder;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.PosPreferences;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<PosPreferences> posPreferencesProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public WelcomeViewModel_Factory(Provider<PosPreferences> posPreferencesProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posPreferencesProvider = posPreferencesProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posPermissionsStateHolderProvider = posPermissionsStateHolderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The values are fetched at call time and in constructor order, so a Provider is not consulted
   * until a view model is actually requested.
   */
  @Override
  public WelcomeViewModel get() {
    return newInstance(posPreferencesProvider.get(), posRoutePublisherProvider.get(), posPermissionsStateHolderProvider.get(), eventTrackerProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<PosPreferences> posPreferencesProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new WelcomeViewModel_Factory(posPreferencesProvider, posRoutePublisherProvider, posPermissionsStateHolderProvider, eventTrackerProvider);
  }

  /**
   * Lets callers holding ready dependencies construct the view model without going through a
   * factory.
   */
  public static WelcomeViewModel newInstance(PosPreferences posPreferences,
      PosRoutePublisher posRoutePublisher, PosPermissionsStateHolder posPermissionsStateHolder,
      EventTracker eventTracker) {
    return new WelcomeViewModel(posPreferences, posRoutePublisher, posPermissionsStateHolder, eventTracker);
  }
}
