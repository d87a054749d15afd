package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerOrdersFragment_MembersInjector implements MembersInjector<CustomerOrdersFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<OrderSearchPresenter> customerOrdersPresenterProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CustomerOrdersFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<OrderSearchPresenter> customerOrdersPresenterProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.busProvider = busProvider;
    this.customerOrdersPresenterProvider = customerOrdersPresenterProvider;
    this.prefsProvider = prefsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<CustomerOrdersFragment> create(Provider<Bus> busProvider,
      Provider<OrderSearchPresenter> customerOrdersPresenterProvider,
      Provider<PreferenceAccessor> prefsProvider, Provider<EventTracker> eventTrackerProvider) {
    return new CustomerOrdersFragment_MembersInjector(busProvider, customerOrdersPresenterProvider, prefsProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CustomerOrdersFragment instance) {
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectCustomerOrdersPresenter(instance, customerOrdersPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerOrdersFragment.customerOrdersPresenter")
  public static void injectCustomerOrdersPresenter(CustomerOrdersFragment instance,
      OrderSearchPresenter customerOrdersPresenter) {
    instance.customerOrdersPresenter = customerOrdersPresenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerOrdersFragment.prefs")
  public static void injectPrefs(CustomerOrdersFragment instance, PreferenceAccessor prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomerOrdersFragment.eventTracker")
  public static void injectEventTracker(CustomerOrdersFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
