/*
 * Builds ShippingLabelDetailViewModel objects for a Dagger graph from seven dependencies: two
 * label formatters, the labels repository, an event logger, a clipboard, a scheduler source and a
 * logger factory. Each get() asks every stored Provider for a value and passes the results to
 * newInstance, which calls the view model constructor. create wraps providers in a new factory
 * without resolving them, and newInstance accepts ready values instead. Parameter order in every
 * list matches the constructor; the seven types all differ, so a swap is caught at compile time.
 */
package com.lorroza.android.commerce.ui.viewmodel.order;

import com.lorroza.android.commerce.business.shipping.labels.ShippingLabelsRepository;
import com.lorroza.android.commerce.common.util.Clipboard;
import com.lorroza.android.commerce.tracking.OrderEventLogger;
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelAddressFormatter;
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelParcelFormatter;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShippingLabelDetailViewModel_Factory implements Factory<ShippingLabelDetailViewModel> {
  // Holding providers rather than values defers resolving each dependency until get() is called.
  private final Provider<ShippingLabelAddressFormatter> addressFormatterProvider;

  private final Provider<ShippingLabelParcelFormatter> parcelFormatterProvider;

  private final Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider;

  private final Provider<OrderEventLogger> orderEventLoggerProvider;

  private final Provider<Clipboard> clipboardProvider;

  // A Provider of SchedulerProvider, unwrapped once per get() so the view model receives the
  // SchedulerProvider itself.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  // Only stores the providers; none is invoked here.
  public ShippingLabelDetailViewModel_Factory(
      Provider<ShippingLabelAddressFormatter> addressFormatterProvider,
      Provider<ShippingLabelParcelFormatter> parcelFormatterProvider,
      Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider, Provider<Clipboard> clipboardProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.addressFormatterProvider = addressFormatterProvider;
    this.parcelFormatterProvider = parcelFormatterProvider;
    this.shippingLabelsRepositoryProvider = shippingLabelsRepositoryProvider;
    this.orderEventLoggerProvider = orderEventLoggerProvider;
    this.clipboardProvider = clipboardProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  // Resolves all seven providers in field order on every call; a provider that returns new objects
  // therefore gives each view model a separate instance.
  @Override
  public ShippingLabelDetailViewModel get() {
    return newInstance(addressFormatterProvider.get(), parcelFormatterProvider.get(), shippingLabelsRepositoryProvider.get(), orderEventLoggerProvider.get(), clipboardProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  // Static counterpart of the constructor, resolving nothing.
  public static ShippingLabelDetailViewModel_Factory create(
      Provider<ShippingLabelAddressFormatter> addressFormatterProvider,
      Provider<ShippingLabelParcelFormatter> parcelFormatterProvider,
      Provider<ShippingLabelsRepository> shippingLabelsRepositoryProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider, Provider<Clipboard> clipboardProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ShippingLabelDetailViewModel_Factory(addressFormatterProvider, parcelFormatterProvider, shippingLabelsRepositoryProvider, orderEventLoggerProvider, clipboardProvider, schedulerProvider, loggerFactoryProvider);
  }

  // Calls the constructor with values already in hand; get() goes through here as well.
  public static ShippingLabelDetailViewModel newInstance(
      ShippingLabelAddressFormatter addressFormatter,
      ShippingLabelParcelFormatter parcelFormatter,
      ShippingLabelsRepository shippingLabelsRepository, OrderEventLogger orderEventLogger,
      Clipboard clipboard, SchedulerProvider schedulerProvider, Logger.Factory loggerFactory) {
    return new ShippingLabelDetailViewModel(addressFormatter, parcelFormatter, shippingLabelsRepository, orderEventLogger, clipboard, schedulerProvider, loggerFactory);
  }
}
