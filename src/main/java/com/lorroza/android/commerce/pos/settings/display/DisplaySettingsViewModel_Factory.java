/*
 * Builds DisplaySettingsViewModel for Dagger from four injected dependencies. The factory keeps
 * one Provider per constructor argument and resolves all of them each time get is called. Whether
 * those dependencies are shared or fresh is decided by the providers, not here. create only wraps
 * the providers, while newInstance calls the constructor directly with values that are already
 * built.
 */
package com.lorroza.android.commerce.pos.settings.display;

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplaySettingsViewModel_Factory implements Factory<DisplaySettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DisplaySettingsConverter> displaySettingsConverterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  // This holds a Provider of the SchedulerProvider itself; get unwraps it once per view model.
  private final Provider<SchedulerProvider> schedulerProvider;

  public DisplaySettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DisplaySettingsConverter> displaySettingsConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.displaySettingsConverterProvider = displaySettingsConverterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DisplaySettingsViewModel get() {
    // Resolves the four providers in constructor order on every call and returns a new view model
    // each time; nothing is cached.
    return newInstance(settingsRepositoryProvider.get(), displaySettingsConverterProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get());
  }

  public static DisplaySettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DisplaySettingsConverter> displaySettingsConverterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Wraps the providers without calling them, so no dependency is resolved until get.
    return new DisplaySettingsViewModel_Factory(settingsRepositoryProvider, displaySettingsConverterProvider, posRoutePublisherProvider, schedulerProvider);
  }

  public static DisplaySettingsViewModel newInstance(SettingsRepository settingsRepository,
      DisplaySettingsConverter displaySettingsConverter, PosRoutePublisher posRoutePublisher,
      SchedulerProvider schedulerProvider) {
    // get goes through this method, and callers with ready dependencies can use it directly to
    // bypass the providers.
    return new DisplaySettingsViewModel(settingsRepository, displaySettingsConverter, posRoutePublisher, schedulerProvider);
  }
}
