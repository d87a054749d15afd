/*
 * Creates ReceiptViewModel objects for Dagger from six Providers for scheduling, routing, receipt
 * conversion, after-sale data, mailing lists and event tracking. The constructor stores the
 * Providers. get() resolves each one and hands them to newInstance, which invokes the
 * ReceiptViewModel constructor. create() is the static route to a factory, and newInstance is the
 * route for callers that already hold the dependencies. Nothing is cached, so each get() makes a
 * new view model.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt;

import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  /**
   * Holds a Provider of SchedulerProvider, and here the scheduler comes first in every argument
   * list, unlike in ProcessingViewModel_Factory.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<ReceiptConverter> receiptConverterProvider;

  private final Provider<AfterSaleRepository> afterSaleRepositoryProvider;

  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ReceiptViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<ReceiptConverter> receiptConverterProvider,
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.receiptConverterProvider = receiptConverterProvider;
    this.afterSaleRepositoryProvider = afterSaleRepositoryProvider;
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // All six types differ, so a misordered argument fails to compile. A Provider that throws
    // stops the call before the view model exists.
    return newInstance(schedulerProvider.get(), posRoutePublisherProvider.get(), receiptConverterProvider.get(), afterSaleRepositoryProvider.get(), mailingListRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static ReceiptViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<ReceiptConverter> receiptConverterProvider,
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ReceiptViewModel_Factory(schedulerProvider, posRoutePublisherProvider, receiptConverterProvider, afterSaleRepositoryProvider, mailingListRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged and unchecked.
   */
  public static ReceiptViewModel newInstance(SchedulerProvider schedulerProvider,
      PosRoutePublisher posRoutePublisher, ReceiptConverter receiptConverter,
      AfterSaleRepository afterSaleRepository,
      MailingListRepository mailingListRepository, EventTracker eventTracker) {
    return new ReceiptViewModel(schedulerProvider, posRoutePublisher, receiptConverter, afterSaleRepository, mailingListRepository, eventTracker);
  }
}
