/*
 * Builds TaxRateErrorHandler from three Providers: an alert publisher, an event tracker and a
 * network connector. The constructor and create only store them. Each get() reads all three and
 * passes them to newInstance, which calls the handler's constructor, so every call yields a new
 * handler. Whether handlers share those dependencies depends on how each provider is scoped.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxRateErrorHandler_Factory implements Factory<TaxRateErrorHandler> {
  private final Provider<PosAlertPublisher> posAlertPublisherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  public TaxRateErrorHandler_Factory(Provider<PosAlertPublisher> posAlertPublisherProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.posAlertPublisherProvider = posAlertPublisherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  // Reads the providers in the order of the handler's constructor parameters, once per call;
  // nothing is cached between calls.
  @Override
  public TaxRateErrorHandler get() {
    return newInstance(posAlertPublisherProvider.get(), eventTrackerProvider.get(), networkConnectorProvider.get());
  }

  public static TaxRateErrorHandler_Factory create(
      Provider<PosAlertPublisher> posAlertPublisherProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new TaxRateErrorHandler_Factory(posAlertPublisherProvider, eventTrackerProvider, networkConnectorProvider);
  }

  // Lets callers that already hold the three dependencies build a handler without providers; the
  // arguments reach the constructor unchecked.
  public static TaxRateErrorHandler newInstance(PosAlertPublisher posAlertPublisher,
      EventTracker eventTracker, NetworkConnector networkConnector) {
    return new TaxRateErrorHandler(posAlertPublisher, eventTracker, networkConnector);
  }
}
