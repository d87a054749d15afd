/*
 * Builds MailingListPromptViewModel objects for Dagger from five providers: the route publisher,
 * the prompt converter, the mailing-list repository, the after-sale repository and the scheduler
 * provider. The constructor only stores the providers. Each get() resolves all five at that moment
 * and passes them to newInstance, which calls the view model constructor with the same argument
 * order. create is the static entry point that wraps the providers.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist;

import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepository;
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailingListPromptViewModel_Factory implements Factory<MailingListPromptViewModel> {
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<MailingListPromptConverter> converterProvider;

  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  private final Provider<AfterSaleRepository> afterSaleRepositoryProvider;

  /**
   * The field holds a Provider of SchedulerProvider, not a scheduler itself. It keeps the injected
   * type's name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MailingListPromptViewModel_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<MailingListPromptConverter> converterProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.converterProvider = converterProvider;
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
    this.afterSaleRepositoryProvider = afterSaleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MailingListPromptViewModel get() {
    // There are five provider lookups per view model. A provider that builds a new object on each
    // call, as MailingListPromptConverter_Factory does, gives every view model its own instance of
    // that dependency.
    return newInstance(posRoutePublisherProvider.get(), converterProvider.get(), mailingListRepositoryProvider.get(), afterSaleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MailingListPromptViewModel_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<MailingListPromptConverter> converterProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MailingListPromptViewModel_Factory(posRoutePublisherProvider, converterProvider, mailingListRepositoryProvider, afterSaleRepositoryProvider, schedulerProvider);
  }

  /**
   * The parameter order must follow MailingListPromptViewModel's constructor, because values are
   * passed positionally.
   */
  public static MailingListPromptViewModel newInstance(PosRoutePublisher posRoutePublisher,
      MailingListPromptConverter converter, MailingListRepository mailingListRepository,
      AfterSaleRepository afterSaleRepository, SchedulerProvider schedulerProvider) {
    return new MailingListPromptViewModel(posRoutePublisher, converter, mailingListRepository, afterSaleRepository, schedulerProvider);
  }
}
