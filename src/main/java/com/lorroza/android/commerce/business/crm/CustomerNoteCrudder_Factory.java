/*
 * Supplies CustomerNoteCrudder instances for dependency injection from a single CustomerNoteDao
 * provider. Each get() resolves the DAO and builds a new crudder, while newInstance() builds one
 * directly from a DAO.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerNoteCrudder_Factory implements Factory<CustomerNoteCrudder> {
  private final Provider<CustomerNoteDao> customerNoteDaoProvider;

  public CustomerNoteCrudder_Factory(Provider<CustomerNoteDao> customerNoteDaoProvider) {  
    this.customerNoteDaoProvider = customerNoteDaoProvider;
  }

  @Override
  public CustomerNoteCrudder get() {  
      // The DAO is fetched from the provider on each call, not when the factory is constructed.
      return newInstance(customerNoteDaoProvider.get());
  }

  public static CustomerNoteCrudder_Factory create(Provider<CustomerNoteDao> customerNoteDaoProvider) {  
    return new CustomerNoteCrudder_Factory(customerNoteDaoProvider);
  }

  public static CustomerNoteCrudder newInstance(CustomerNoteDao customerNoteDao) {
    return new CustomerNoteCrudder(customerNoteDao);
  }
}
