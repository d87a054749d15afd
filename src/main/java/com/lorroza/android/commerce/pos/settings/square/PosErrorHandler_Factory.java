/*
 * Builds PosErrorHandler objects from five javax.inject providers, one per constructor argument.
 * The constructor only stores the providers. Each get() call then reads every provider and passes
 * the values to newInstance, so whether the dependencies are shared or new depends on how each
 * provider is bound. create wraps a set of providers in a factory, and newInstance builds a
 * handler straight from objects that already exist.
 */
package com.lorroza.android.commerce.pos.settings.square;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosErrorHandler_Factory implements Factory<PosErrorHandler> {
  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PosErrorHandler_Factory(Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PosErrorHandler get() {
    // Every call reads each provider again and runs a new constructor, so two get() calls give two
    // different PosErrorHandler instances unless the caller keeps the first.
    return newInstance(posAlertPublisherProvider.get(), posRoutePublisherProvider.get(), schedulerProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static PosErrorHandler_Factory create(
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PosErrorHandler_Factory(posAlertPublisherProvider, posRoutePublisherProvider, schedulerProvider, settingsRepositoryProvider, eventTrackerProvider);
  }

  public static PosErrorHandler newInstance(PosAlertPublisher posAlertPublisher,
      PosRoutePublisher posRoutePublisher, SchedulerProvider schedulerProvider,
      SettingsRepository settingsRepository, EventTracker eventTracker) {
    // Arguments are passed in a fixed order: alert publisher, route publisher, scheduler, settings
    // repository, event tracker. Both get() and outside callers rely on it matching the
    // PosErrorHandler constructor.
    return new PosErrorHandler(posAlertPublisher, posRoutePublisher, schedulerProvider, settingsRepository, eventTracker);
  }
}
