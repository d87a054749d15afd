/*
 * Supplies CustomerCrudder instances for dependency injection. It keeps one Provider for each
 * constructor dependency. Each get() call pulls a value from every provider and builds a new
 * CustomerCrudder, so the factory holds no crudder of its own. create() wraps a set of providers
 * into a factory, and newInstance() builds a crudder directly from dependencies that are already
 * resolved.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerActiveSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerPastSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerSubscriptionOrderSummaryDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerCrudder_Factory implements Factory<CustomerCrudder> {
  /**
   * There is one provider per CustomerCrudder constructor parameter; values are pulled in get()
   * rather than when the factory is built.
   */
  private final Provider<CustomerInfoDao> customerInfoDaoProvider;
  private final Provider<CustomerDao> customerDaoProvider;
  private final Provider<CustomerNoteDao> customerNoteDaoProvider;
  private final Provider<CustomerTagDao> customerTagDaoProvider;
  private final Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider;
  private final Provider<CustomerActiveSubscriptionsDao> customerActiveSubsDaoProvider;
  private final Provider<CustomerPastSubscriptionsDao> customerPastSubsDaoProvider;
  private final Provider<CustomerSubscriptionOrderSummaryDao> customerSubscriptionOrderSummaryDaoProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so any provider may
   * still be unable to supply a value at this point.
   */
  public CustomerCrudder_Factory(
      Provider<CustomerInfoDao> customerInfoDaoProvider, 
      Provider<CustomerDao> customerDaoProvider, 
      Provider<CustomerNoteDao> customerNoteDaoProvider, 
      Provider<CustomerTagDao> customerTagDaoProvider, 
      Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider, 
      Provider<CustomerActiveSubscriptionsDao> customerActiveSubsDaoProvider, 
      Provider<CustomerPastSubscriptionsDao> customerPastSubsDaoProvider, 
      Provider<CustomerSubscriptionOrderSummaryDao> customerSubscriptionOrderSummaryDaoProvider) {  
    this.customerInfoDaoProvider = customerInfoDaoProvider;  
    this.customerDaoProvider = customerDaoProvider;  
    this.customerNoteDaoProvider = customerNoteDaoProvider;  
    this.customerTagDaoProvider = customerTagDaoProvider;  
    this.customerPaginationTypeCalculatorProvider = customerPaginationTypeCalculatorProvider;  
    this.customerActiveSubsDaoProvider = customerActiveSubsDaoProvider;  
    this.customerPastSubsDaoProvider = customerPastSubsDaoProvider;  
    this.customerSubscriptionOrderSummaryDaoProvider = customerSubscriptionOrderSummaryDaoProvider;
  }

  @Override
  public CustomerCrudder get() {  
      // Pulls one value from each provider on every call and passes them in the constructor's
      // parameter order. The pagination calculator goes fifth, between the tag DAO and the
      // active-subscription DAO, even though the crudder assigns its fields in a different order;
      // the argument order here must keep matching the constructor.
      return newInstance(customerInfoDaoProvider.get(), customerDaoProvider.get(), customerNoteDaoProvider.get(), customerTagDaoProvider.get(), customerPaginationTypeCalculatorProvider.get(), customerActiveSubsDaoProvider.get(), customerPastSubsDaoProvider.get(), customerSubscriptionOrderSummaryDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static CustomerCrudder_Factory create(
      Provider<CustomerInfoDao> customerInfoDaoProvider, 
      Provider<CustomerDao> customerDaoProvider, 
      Provider<CustomerNoteDao> customerNoteDaoProvider, 
      Provider<CustomerTagDao> customerTagDaoProvider, 
      Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider, 
      Provider<CustomerActiveSubscriptionsDao> customerActiveSubsDaoProvider, 
      Provider<CustomerPastSubscriptionsDao> customerPastSubsDaoProvider, 
      Provider<CustomerSubscriptionOrderSummaryDao> customerSubscriptionOrderSummaryDaoProvider) {  
    return new CustomerCrudder_Factory(customerInfoDaoProvider, customerDaoProvider, customerNoteDaoProvider, customerTagDaoProvider, customerPaginationTypeCalculatorProvider, customerActiveSubsDaoProvider, customerPastSubsDaoProvider, customerSubscriptionOrderSummaryDaoProvider);
  }

  /**
   * Builds a crudder without providers, for callers that already hold every dependency; get()
   * routes through here as well, so both paths construct it the same way.
   */
  public static CustomerCrudder newInstance(CustomerInfoDao customerInfoDao, CustomerDao customerDao, CustomerNoteDao customerNoteDao, CustomerTagDao customerTagDao, CustomerPaginationTypeCalculator customerPaginationTypeCalculator, CustomerActiveSubscriptionsDao customerActiveSubsDao, CustomerPastSubscriptionsDao customerPastSubsDao, CustomerSubscriptionOrderSummaryDao customerSubscriptionOrderSummaryDao) {
    return new CustomerCrudder(customerInfoDao, customerDao, customerNoteDao, customerTagDao, customerPaginationTypeCalculator, customerActiveSubsDao, customerPastSubsDao, customerSubscriptionOrderSummaryDao);
  }
}
