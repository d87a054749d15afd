/*
 * Builds CustomerSubscriptionsPresenter instances for Dagger from eight providers, one per
 * constructor argument, including the contract's View and the customer ID. get() resolves each
 * provider in turn and passes the results to newInstance, which calls the constructor, giving a
 * new presenter on every call. create is the static way to build the factory.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerSubscriptionsPresenter_Factory implements Factory<CustomerSubscriptionsPresenter> {
  private final Provider<CustomerSubscriptionsContract.View> viewProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CustomerMapper> customerMapperProvider;

  /**
   * The customer ID is the only String argument here. It sits between the mapper and the
   * schedulers, unlike in the order summaries factory, so the order must be checked against this
   * constructor.
   */
  private final Provider<String> customerIdProvider;

  /**
   * The subscribe-on and observe-on schedulers share a type and differ only by position.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<Router> routerProvider;

  /**
   * Holds the providers without calling them.
   */
  public CustomerSubscriptionsPresenter_Factory(
      Provider<CustomerSubscriptionsContract.View> viewProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider, Provider<String> customerIdProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.customerIdProvider = customerIdProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Every call asks all providers again; any scoping lives in the providers.
   */
  @Override
  public CustomerSubscriptionsPresenter get() {
    return newInstance(viewProvider.get(), customerRepositoryProvider.get(), customerMapperProvider.get(), customerIdProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), stringResolverProvider.get(), routerProvider.get());
  }

  public static CustomerSubscriptionsPresenter_Factory create(
      Provider<CustomerSubscriptionsContract.View> viewProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider, Provider<String> customerIdProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<Router> routerProvider) {
    return new CustomerSubscriptionsPresenter_Factory(viewProvider, customerRepositoryProvider, customerMapperProvider, customerIdProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, stringResolverProvider, routerProvider);
  }

  /**
   * Builds the presenter directly from resolved values in constructor order: view, repository,
   * mapper, customer ID, both schedulers, string resolver, router.
   */
  public static CustomerSubscriptionsPresenter newInstance(
      CustomerSubscriptionsContract.View view, CustomerRepository customerRepository,
      CustomerMapper customerMapper, String customerId, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, StringResolver stringResolver, Router router) {
    return new CustomerSubscriptionsPresenter(view, customerRepository, customerMapper, customerId, subscribeOnScheduler, observeOnScheduler, stringResolver, router);
  }
}
