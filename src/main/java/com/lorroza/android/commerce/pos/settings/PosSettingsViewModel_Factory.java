/*
 * Creates PosSettingsViewModel objects from six dependencies: a route publisher, the cart
 * repository, a scheduler provider, the settings repository, a settings converter and an alert
 * publisher. The factory keeps one provider for each dependency. get resolves all six in
 * constructor order and hands them to newInstance, which calls the view model constructor.
 */
package com.lorroza.android.commerce.pos.settings;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.cart.CartRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosSettingsViewModel_Factory implements Factory<PosSettingsViewModel> {
  /**
   * The six provider fields are set once in the constructor and never reassigned. Their
   * declaration order matches the view model constructor's parameter order.
   */
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PosSettingsConverter> posSettingsConverterProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  public PosSettingsViewModel_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PosSettingsConverter> posSettingsConverterProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.posSettingsConverterProvider = posSettingsConverterProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
  }

  @Override
  public PosSettingsViewModel get() {
    // Every get call draws a value from each provider and builds a new view model. The providers
    // are queried left to right, so if one throws, construction stops before the later providers
    // are called.
    return newInstance(posRoutePublisherProvider.get(), cartRepositoryProvider.get(), schedulerProvider.get(), settingsRepositoryProvider.get(), posSettingsConverterProvider.get(), posAlertPublisherProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public static PosSettingsViewModel_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PosSettingsConverter> posSettingsConverterProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider) {
    return new PosSettingsViewModel_Factory(posRoutePublisherProvider, cartRepositoryProvider, schedulerProvider, settingsRepositoryProvider, posSettingsConverterProvider, posAlertPublisherProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through the
   * providers. The argument order must stay in step with the constructor.
   */
  public static PosSettingsViewModel newInstance(PosRoutePublisher posRoutePublisher,
      CartRepository cartRepository, SchedulerProvider schedulerProvider,
      SettingsRepository settingsRepository, PosSettingsConverter posSettingsConverter,
      PosAlertPublisher posAlertPublisher) {
    return new PosSettingsViewModel(posRoutePublisher, cartRepository, schedulerProvider, settingsRepository, posSettingsConverter, posAlertPublisher);
  }
}
