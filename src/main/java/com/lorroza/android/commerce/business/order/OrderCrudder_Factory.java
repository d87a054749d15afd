/*
 * Dagger factory that builds an OrderCrudder from nine providers: a pagination-type calculator and
 * eight DAOs covering orders, history, items, notes, taxes, form fields, discounts and payments.
 * The constructor only stores the providers. Each get() call pulls a value from every provider and
 * passes them to newInstance, so whether instances are shared depends on each provider's own
 * scoping. create() is the static way to build the factory. newInstance is the one place that
 * calls the OrderCrudder constructor, so its argument order must match that constructor's
 * parameter order.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.commerce.db.dao.FormFieldDataDao;
import com.lorroza.android.commerce.db.dao.OrderDao;
import com.lorroza.android.commerce.db.dao.OrderItemDao;
import com.lorroza.android.commerce.db.dao.OrderPaymentDao;
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao;
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao;
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao;
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCrudder_Factory implements Factory<OrderCrudder> {
  /**
   * Each field keeps a provider rather than a resolved value, so resolution is deferred until
   * get() runs.
   */
  private final Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderHistoryDao> historyDaoProvider;

  private final Provider<OrderItemDao> itemDaoProvider;

  private final Provider<OrderNoteDao> noteDaoProvider;

  private final Provider<OrderTaxDao> taxDaoProvider;

  private final Provider<FormFieldDataDao> formFieldDataDaoProvider;

  private final Provider<OrderDiscountDao> discountDaoProvider;

  private final Provider<OrderPaymentDao> paymentDaoProvider;

  public OrderCrudder_Factory(
      Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderHistoryDao> historyDaoProvider,
      Provider<OrderItemDao> itemDaoProvider,
      Provider<OrderNoteDao> noteDaoProvider,
      Provider<OrderTaxDao> taxDaoProvider,
      Provider<FormFieldDataDao> formFieldDataDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderPaymentDao> paymentDaoProvider) {
    this.orderPaginationTypeCalculatorProvider = orderPaginationTypeCalculatorProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.taxDaoProvider = taxDaoProvider;
    this.formFieldDataDaoProvider = formFieldDataDaoProvider;
    this.discountDaoProvider = discountDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
  }

  @Override
  public OrderCrudder get() {
    // All nine providers are resolved on every call, in the same order as newInstance's
    // parameters.
    return newInstance(orderPaginationTypeCalculatorProvider.get(), orderDaoProvider.get(), historyDaoProvider.get(), itemDaoProvider.get(), noteDaoProvider.get(), taxDaoProvider.get(), formFieldDataDaoProvider.get(), discountDaoProvider.get(), paymentDaoProvider.get());
  }

  public static OrderCrudder_Factory create(
      Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderHistoryDao> historyDaoProvider,
      Provider<OrderItemDao> itemDaoProvider,
      Provider<OrderNoteDao> noteDaoProvider,
      Provider<OrderTaxDao> taxDaoProvider,
      Provider<FormFieldDataDao> formFieldDataDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderPaymentDao> paymentDaoProvider) {
    // Wraps the providers without resolving any of them.
    return new OrderCrudder_Factory(orderPaginationTypeCalculatorProvider, orderDaoProvider, historyDaoProvider, itemDaoProvider, noteDaoProvider, taxDaoProvider, formFieldDataDaoProvider, discountDaoProvider, paymentDaoProvider);
  }

  public static OrderCrudder newInstance(
      OrderPaginationTypeCalculator orderPaginationTypeCalculator, OrderDao orderDao,
      OrderHistoryDao historyDao, OrderItemDao itemDao, OrderNoteDao noteDao, OrderTaxDao taxDao,
      FormFieldDataDao formFieldDataDao, OrderDiscountDao discountDao,
      OrderPaymentDao paymentDao) {
    // Lets callers that already hold the nine dependencies build an OrderCrudder without going
    // through providers.
    return new OrderCrudder(orderPaginationTypeCalculator, orderDao, historyDao, itemDao, noteDao, taxDao, formFieldDataDao, discountDao, paymentDao);
  }
}
