/*
 * Builds CustomerSubscriptionOrderSummariesPresenter instances for Dagger from nine providers, one
 * per constructor argument, including the contract's View and the customer and subscription IDs.
 * get() resolves every provider and hands the values to newInstance, which calls the constructor,
 * so each get() produces a new presenter. create builds the factory itself from the same providers
 * in the same order.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerSubscriptionOrderSummariesPresenter_Factory implements Factory<CustomerSubscriptionOrderSummariesPresenter> {
  /**
   * The view comes from a provider, so the presenter receives its view as a constructor argument.
   */
  private final Provider<CustomerSubscriptionOrderSummariesContract.View> viewProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CustomerMapper> customerMapperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * The two scheduler providers are told apart only by order: subscribe-on before observe-on.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * customerId and subscriptionId are both Provider<String>, and only their position separates
   * them. Listed the other way round, they would give the presenter each ID in the other's place,
   * e.g. a subscription ID used as the customer ID.
   */
  private final Provider<String> customerIdProvider;

  private final Provider<String> subscriptionIdProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores the providers only; no value is requested until get().
   */
  public CustomerSubscriptionOrderSummariesPresenter_Factory(
      Provider<CustomerSubscriptionOrderSummariesContract.View> viewProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<String> customerIdProvider,
      Provider<String> subscriptionIdProvider, Provider<Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerIdProvider = customerIdProvider;
    this.subscriptionIdProvider = subscriptionIdProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Each call resolves all nine providers anew, so each new presenter gets whatever values they
   * return at that moment.
   */
  @Override
  public CustomerSubscriptionOrderSummariesPresenter get() {
    return newInstance(viewProvider.get(), customerRepositoryProvider.get(), customerMapperProvider.get(), stringResolverProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), customerIdProvider.get(), subscriptionIdProvider.get(), routerProvider.get());
  }

  public static CustomerSubscriptionOrderSummariesPresenter_Factory create(
      Provider<CustomerSubscriptionOrderSummariesContract.View> viewProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<String> customerIdProvider,
      Provider<String> subscriptionIdProvider, Provider<Router> routerProvider) {
    return new CustomerSubscriptionOrderSummariesPresenter_Factory(viewProvider, customerRepositoryProvider, customerMapperProvider, stringResolverProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, customerIdProvider, subscriptionIdProvider, routerProvider);
  }

  /**
   * Calls the constructor with values already resolved. The argument order must follow this
   * constructor, which differs from the order in the customer subscriptions factory.
   */
  public static CustomerSubscriptionOrderSummariesPresenter newInstance(
      CustomerSubscriptionOrderSummariesContract.View view,
      CustomerRepository customerRepository, CustomerMapper customerMapper,
      StringResolver stringResolver, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, String customerId, String subscriptionId, Router router) {
    return new CustomerSubscriptionOrderSummariesPresenter(view, customerRepository, customerMapper, stringResolver, subscribeOnScheduler, observeOnScheduler, customerId, subscriptionId, router);
  }
}
