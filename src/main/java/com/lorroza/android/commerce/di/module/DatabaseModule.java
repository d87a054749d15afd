/*
 * Dagger module that opens the app's ORMLite DatabaseHelper and derives each DAO wrapper from it.
 * Every provider is @Singleton, so the helper and each DAO are created at most once per component.
 * Each DAO provider asks the helper for the ORMLite Dao of one model class and wraps it in the
 * matching app DAO. Because each DAO provider takes a DatabaseHelper parameter, Dagger builds the
 * helper before any DAO, whatever order the methods appear in.
 */
package com.lorroza.android.commerce.di.module;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.AccountDao;
import com.lorroza.android.commerce.db.dao.FeaturesDao;
import com.lorroza.android.commerce.db.dao.FormFieldDataDao;
import com.lorroza.android.commerce.db.dao.OrderDao;
import com.lorroza.android.commerce.db.dao.OrderItemDao;
import com.lorroza.android.commerce.db.dao.OrderPaymentDao;
import com.lorroza.android.commerce.db.dao.WebsiteDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerActiveSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerInfoDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerPastSubscriptionsDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerSubscriptionOrderSummaryDao;
import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountDao;
import com.lorroza.android.commerce.model.Account;
import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.model.Website;
import com.lorroza.android.commerce.model.crm.Customer;
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription;
import com.lorroza.android.commerce.model.crm.CustomerInfo;
import com.lorroza.android.commerce.model.crm.CustomerNote;
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription;
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary;
import com.lorroza.android.commerce.model.crm.CustomerTag;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.order.FormFieldData;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.OrderItem;
import com.lorroza.android.commerce.model.order.OrderPayment;

import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class DatabaseModule {

    /**
     * Dao is used as a raw type, so the class literal passed to db.dao is the only link between
     * this wrapper and the Order model. The two must be changed together.
     */
    @Provides
    @Singleton
    static OrderDao provideOrderDao(DatabaseHelper db) {
        Dao dao = db.dao(Order.class);
        return new OrderDao(dao);
    }

    /**
     * Despite the OrderLineItem name, this supplies OrderItemDao backed by the OrderItem model.
     */
    @Provides
    @Singleton
    static OrderItemDao provideOrderLineItemDao(DatabaseHelper db) {
        Dao dao = db.dao(OrderItem.class);
        return new OrderItemDao(dao);
    }

    @Provides
    @Singleton
    static OrderPaymentDao provideOrderPaymentDao(DatabaseHelper db) {
        Dao dao = db.dao(OrderPayment.class);
        return new OrderPaymentDao(dao);
    }

    @Provides
    @Singleton
    static FormFieldDataDao provideFormFieldDataDao(DatabaseHelper db) {
        Dao dao = db.dao(FormFieldData.class);
        return new FormFieldDataDao(dao);
    }

    @Provides
    @Singleton
    static AccountDao provideAccountDao(DatabaseHelper db) {
        Dao dao = db.dao(Account.class);
        return new AccountDao(dao);
    }

    @Provides
    @Singleton
    static WebsiteDao provideWebsiteDao(DatabaseHelper db) {
        Dao dao = db.dao(Website.class);
        return new WebsiteDao(dao);
    }

    @Provides
    @Singleton
    static CustomerInfoDao provideCustomerInfoDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerInfo.class);
        return new CustomerInfoDao(dao);
    }

    @Provides
    @Singleton
    static CustomerNoteDao provideCustomerNoteDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerNote.class);
        return new CustomerNoteDao(dao);
    }

    @Provides
    @Singleton
    static CustomerTagDao provideCustomerTagDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerTag.class);
        return new CustomerTagDao(dao);
    }

    /**
     * The pairing rests on the class literal, here the singular CustomerActiveSubscription, not on
     * the plural DAO name.
     */
    @Provides
    @Singleton
    static CustomerActiveSubscriptionsDao provideCustomerActiveSubsDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerActiveSubscription.class);
        return new CustomerActiveSubscriptionsDao(dao);
    }

    @Provides
    @Singleton
    static CustomerPastSubscriptionsDao provideCustomerPastSubsDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerPastSubscription.class);
        return new CustomerPastSubscriptionsDao(dao);
    }

    /**
     * Same pattern as the others: one model class, one raw Dao, one wrapper, built once per
     * component.
     */
    @Provides
    @Singleton
    static CustomerSubscriptionOrderSummaryDao provideCustomerSubscriptionsOrderSummariesDao(DatabaseHelper db) {
        Dao dao = db.dao(CustomerSubscriptionOrderSummary.class);
        return new CustomerSubscriptionOrderSummaryDao(dao);
    }

    @Provides
    @Singleton
    static CustomerDao provideCustomerDao(DatabaseHelper db) {
        Dao dao = db.dao(Customer.class);
        return new CustomerDao(dao);
    }

    @Provides
    @Singleton
    static DiscountDao provideDiscountDao(DatabaseHelper db) {
        Dao dao = db.dao(Discount.class);
        return new DiscountDao(dao);
    }

    @Provides
    @Singleton
    static DatabaseHelper provideDatabaseHelper(@ApplicationContext Context applicationContext) {
        return OpenHelperManager.getHelper(applicationContext, DatabaseHelper.class);
    }

    /**
     * Declared after the helper, but Dagger orders construction by dependency, not by position in
     * the module.
     */
    @Provides
    @Singleton
    static FeaturesDao provideFeaturesDao(DatabaseHelper db) {
        Dao dao = db.dao(Feature.class);
        return new FeaturesDao(dao);
    }
}
