/*
 * Builds MailingListViewModel objects for Dagger from providers for the mailing-list repository,
 * scheduler provider, converter and route publisher. The constructor and create store the
 * providers. get() pulls one value from each provider and hands them to newInstance, which calls
 * the view model constructor.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailingListViewModel_Factory implements Factory<MailingListViewModel> {
  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MailingListConverter> converterProvider;

  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  /**
   * Only keeps references; no provider is called until get() runs.
   */
  public MailingListViewModel_Factory(
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<MailingListConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider) {
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.converterProvider = converterProvider;
    this.posRoutePublisherProvider = posRoutePublisherProvider;
  }

  @Override
  public MailingListViewModel get() {
    // Each call produces a new view model with values fetched in this order: repository,
    // schedulers, converter, route publisher.
    return newInstance(mailingListRepositoryProvider.get(), schedulerProvider.get(), converterProvider.get(), posRoutePublisherProvider.get());
  }

  /**
   * Equivalent to the constructor; a new factory is returned on every call.
   */
  public static MailingListViewModel_Factory create(
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<MailingListConverter> converterProvider,
      Provider<PosRoutePublisher> posRoutePublisherProvider) {
    return new MailingListViewModel_Factory(mailingListRepositoryProvider, schedulerProvider, converterProvider, posRoutePublisherProvider);
  }

  /**
   * Parameter order follows the MailingListViewModel constructor, and each position has a distinct
   * type, so a mismatch is caught at compile time.
   */
  public static MailingListViewModel newInstance(
      MailingListRepository mailingListRepository, SchedulerProvider schedulerProvider,
      MailingListConverter converter, PosRoutePublisher posRoutePublisher) {
    return new MailingListViewModel(mailingListRepository, schedulerProvider, converter, posRoutePublisher);
  }
}
