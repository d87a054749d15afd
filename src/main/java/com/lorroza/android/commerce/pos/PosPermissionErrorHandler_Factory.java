/*
 * Builds PosPermissionErrorHandler objects from three providers: a route publisher, an alert
 * publisher and an event tracker. get() resolves the three in that order and passes the values to
 * newInstance, which calls the handler's constructor, so each get() returns a new handler.
 * create() is a static form of the constructor, and newInstance serves callers that already hold
 * all three dependencies.
 */
package com.lorroza.android.commerce.pos;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPermissionErrorHandler_Factory implements Factory<PosPermissionErrorHandler> {
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PosPermissionErrorHandler_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PosPermissionErrorHandler get() {
    // If a provider throws, the providers after it are not consulted and no handler is built.
    return newInstance(posRoutePublisherProvider.get(), posAlertPublisherProvider.get(), eventTrackerProvider.get());
  }

  public static PosPermissionErrorHandler_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PosPermissionErrorHandler_Factory(posRoutePublisherProvider, posAlertPublisherProvider, eventTrackerProvider);
  }

  /**
   * get() relies on this method, so it must track the handler constructor's parameter list.
   */
  public static PosPermissionErrorHandler newInstance(PosRoutePublisher posRoutePublisher,
      PosAlertPublisher posAlertPublisher, EventTracker eventTracker) {
    return new PosPermissionErrorHandler(posRoutePublisher, posAlertPublisher, eventTracker);
  }
}
