/*
 * Dagger factory for OrderActivityPresenter. get() pulls one value from each of the three
 * providers and builds a new presenter on every call through newInstance. create() only stores the
 * providers.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderActivityPresenter_Factory implements Factory<OrderActivityPresenter> {
  /**
   * This provider and the next share a type and carry no qualifier here. Only position separates
   * the IO scheduler (first) from the UI scheduler (second), so their order must match the
   * constructor's.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderActivityPresenter_Factory(
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so repeated calls return distinct presenters.
   */
  @Override
  public OrderActivityPresenter get() {
    return newInstance(
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        orderRepositoryProvider.get());
  }

  public static OrderActivityPresenter_Factory create(
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderActivityPresenter_Factory(
        subscribeOnSchedulerProvider, observeOnSchedulerProvider, orderRepositoryProvider);
  }

  /**
   * Builds the presenter from ready values without providers. The argument order must match the
   * public constructor.
   */
  public static OrderActivityPresenter newInstance(
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      OrderRepository orderRepository) {
    return new OrderActivityPresenter(
        subscribeOnScheduler, observeOnScheduler, orderRepository);
  }
}
