/*
 * Dagger factory that builds Deleter instances from fifteen injected providers. The constructor
 * only stores the providers; no dependency is resolved until get() runs, which asks each provider
 * once, in declaration order, and hands the results to newInstance. The static create and
 * newInstance methods let other wiring code build the factory, or build a Deleter directly from
 * values already resolved. The argument order must match Deleter's constructor exactly, since two
 * of the parameters share the Scheduler type.
 */
package com.lorroza.android.commerce.db.dao;

import android.app.NotificationManager;

import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.discount.DiscountCrudder;
import com.lorroza.android.commerce.business.order.OrderCrudder;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.push.DeviceRegistrar;
import com.lorroza.android.products.entity.ProductDao;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;

public final class Deleter_Factory implements Factory<Deleter> {
  private final Provider<ClientDepot> clientDepotProvider;

  /**
   * Supplies the okhttp Cache, which reaches Deleter as httpCache.
   */
  private final Provider<Cache> httpCacheProvider;

  /**
   * Supplies the AccountDao defined in this package.
   */
  private final Provider<AccountDao> accountDaoProvider;

  /**
   * Supplies the FeaturesDao defined in this package.
   */
  private final Provider<FeaturesDao> featuresDaoProvider;

  /**
   * Supplies the ProductDao, which comes from a separate products package.
   */
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<OrderCrudder> orderCrudderProvider;

  private final Provider<DiscountCrudder> discountCrudderProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  /**
   * Supplies Android's NotificationManager system service.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<DeviceRegistrar> deviceRegistrarProvider;

  private final Provider<AppManagementHelper> appManagementHelperProvider;

  /**
   * Scheduler meant for I/O work; it has the same type as mainThreadProvider, so only its position
   * tells the two apart.
   */
  private final Provider<Scheduler> ioThreadProvider;

  /**
   * Scheduler meant for main-thread work; it must stay the last provider in every argument list.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency yet.
   */
  public Deleter_Factory(
      Provider<ClientDepot> clientDepotProvider,
      Provider<Cache> httpCacheProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FeaturesDao> featuresDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<OrderCrudder> orderCrudderProvider,
      Provider<DiscountCrudder> discountCrudderProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeviceRegistrar> deviceRegistrarProvider,
      Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.clientDepotProvider = clientDepotProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.featuresDaoProvider = featuresDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.orderCrudderProvider = orderCrudderProvider;
    this.discountCrudderProvider = discountCrudderProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.appManagementHelperProvider = appManagementHelperProvider;
    this.ioThreadProvider = ioThreadProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public Deleter get() {
    return newInstance(
        clientDepotProvider.get(),
        httpCacheProvider.get(),
        accountDaoProvider.get(),
        featuresDaoProvider.get(),
        productDaoProvider.get(),
        orderCrudderProvider.get(),
        discountCrudderProvider.get(),
        customerRepositoryProvider.get(),
        authStoreProvider.get(),
        preferenceAccessorProvider.get(),
        notificationManagerProvider.get(),
        deviceRegistrarProvider.get(),
        appManagementHelperProvider.get(),
        ioThreadProvider.get(),
        mainThreadProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, in the same order as the
   * constructor.
   */
  public static Deleter_Factory create(
      Provider<ClientDepot> clientDepotProvider,
      Provider<Cache> httpCacheProvider,
      Provider<AccountDao> accountDaoProvider,
      Provider<FeaturesDao> featuresDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<OrderCrudder> orderCrudderProvider,
      Provider<DiscountCrudder> discountCrudderProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeviceRegistrar> deviceRegistrarProvider,
      Provider<AppManagementHelper> appManagementHelperProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new Deleter_Factory(
        clientDepotProvider,
        httpCacheProvider,
        accountDaoProvider,
        featuresDaoProvider,
        productDaoProvider,
        orderCrudderProvider,
        discountCrudderProvider,
        customerRepositoryProvider,
        authStoreProvider,
        preferenceAccessorProvider,
        notificationManagerProvider,
        deviceRegistrarProvider,
        appManagementHelperProvider,
        ioThreadProvider,
        mainThreadProvider);
  }

  /**
   * Builds a Deleter straight from resolved values, without any providers; get() delegates here.
   */
  public static Deleter newInstance(
      ClientDepot clientDepot,
      Cache httpCache,
      AccountDao accountDao,
      FeaturesDao featuresDao,
      ProductDao productDao,
      OrderCrudder orderCrudder,
      DiscountCrudder discountCrudder,
      CustomerRepository customerRepository,
      AuthStore authStore,
      PreferenceAccessor preferenceAccessor,
      NotificationManager notificationManager,
      DeviceRegistrar deviceRegistrar,
      AppManagementHelper appManagementHelper,
      Scheduler ioThread,
      Scheduler mainThread) {
    // Arguments are forwarded in a fixed order; swapping ioThread and mainThread would still
    // compile, because both are Schedulers.
    return new Deleter(
        clientDepot,
        httpCache,
        accountDao,
        featuresDao,
        productDao,
        orderCrudder,
        discountCrudder,
        customerRepository,
        authStore,
        preferenceAccessor,
        notificationManager,
        deviceRegistrar,
        appManagementHelper,
        ioThread,
        mainThread);
  }
}
