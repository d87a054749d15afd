/*
 * Dagger Factory for CustomerTagCrudder: create() wraps the DAO provider, and each get() reads
 * that provider and builds a new crudder through newInstance.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerTagCrudder_Factory implements Factory<CustomerTagCrudder> {
  private final Provider<CustomerTagDao> daoProvider;

  public CustomerTagCrudder_Factory(Provider<CustomerTagDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CustomerTagCrudder get() {
    // No caching in this factory; every call constructs another crudder.
    return newInstance(daoProvider.get());
  }

  public static CustomerTagCrudder_Factory create(Provider<CustomerTagDao> daoProvider) {
    return new CustomerTagCrudder_Factory(daoProvider);
  }

  public static CustomerTagCrudder newInstance(CustomerTagDao dao) {
    return new CustomerTagCrudder(dao);
  }
}
