/*
 * Builds PosViewModel objects for Dagger from six providers: the scheduler provider, the alert
 * publisher, the route publisher, the cart repository, the permissions state holder and the
 * preferences. The constructor only stores the providers. Each get() call then resolves all six
 * and passes them, in constructor order, to newInstance, which calls the PosViewModel constructor.
 * create is the static way to wrap the providers in a new factory. newInstance is for callers that
 * already hold the resolved values.
 */
package com.lorroza.android.commerce.pos;

import com.lorroza.android.commerce.permission.PosPermissionsStateHolder;
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.onboarding.PosPreferences;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosViewModel_Factory implements Factory<PosViewModel> {
  /**
   * Every field holds a Provider rather than a value, so resolution waits until get() and happens
   * again on each call.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider;

  private final Provider<PosPreferences> posPreferencesProvider;

  public PosViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<PosPreferences> posPreferencesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.posPermissionsStateHolderProvider = posPermissionsStateHolderProvider;
    this.posPreferencesProvider = posPreferencesProvider;
  }

  @Override
  public PosViewModel get() {
    // A new PosViewModel is built on every call, and each provider is asked for a value each time.
    // Whether those values are shared between view models depends on the providers passed in, not
    // on this factory.
    return newInstance(schedulerProvider.get(), posAlertPublisherProvider.get(), posRoutePublisherProvider.get(), cartRepositoryProvider.get(), posPermissionsStateHolderProvider.get(), posPreferencesProvider.get());
  }

  public static PosViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<PosPreferences> posPreferencesProvider) {
    return new PosViewModel_Factory(schedulerProvider, posAlertPublisherProvider, posRoutePublisherProvider, cartRepositoryProvider, posPermissionsStateHolderProvider, posPreferencesProvider);
  }

  /**
   * The parameter order must match the PosViewModel constructor exactly, because the arguments are
   * forwarded positionally with no checks here.
   */
  public static PosViewModel newInstance(SchedulerProvider schedulerProvider,
      PosAlertPublisher posAlertPublisher, PosRoutePublisher posRoutePublisher,
      CartRepository cartRepository, PosPermissionsStateHolder posPermissionsStateHolder,
      PosPreferences posPreferences) {
    return new PosViewModel(schedulerProvider, posAlertPublisher, posRoutePublisher, cartRepository, posPermissionsStateHolder, posPreferences);
  }
}
