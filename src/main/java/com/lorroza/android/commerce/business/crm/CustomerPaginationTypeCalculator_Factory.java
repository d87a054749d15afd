/*
 * Dagger Factory for CustomerPaginationTypeCalculator: get() fetches a DAO from its provider and
 * builds a new calculator through newInstance, while create() only wraps the provider.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPaginationTypeCalculator_Factory implements Factory<CustomerPaginationTypeCalculator> {
  private final Provider<CustomerInfoDao> customerInfoDaoProvider;

  public CustomerPaginationTypeCalculator_Factory(Provider<CustomerInfoDao> customerInfoDaoProvider) {
    this.customerInfoDaoProvider = customerInfoDaoProvider;
  }

  @Override
  public CustomerPaginationTypeCalculator get() {
    // No caching here; each call yields a fresh calculator with whatever DAO the provider returns.
    return newInstance(customerInfoDaoProvider.get());
  }

  public static CustomerPaginationTypeCalculator_Factory create(
      Provider<CustomerInfoDao> customerInfoDaoProvider) {
    return new CustomerPaginationTypeCalculator_Factory(customerInfoDaoProvider);
  }

  public static CustomerPaginationTypeCalculator newInstance(CustomerInfoDao customerInfoDao) {
    return new CustomerPaginationTypeCalculator(customerInfoDao);
  }
}
