/*
 * Fills the five injected fields of a CustomersFragment from Dagger providers. The providers are
 * captured once, either by the constructor or via create. Each injectMembers call takes one value
 * from each provider in turn: the bus through the BusFragment injector, then the tracker,
 * presenter, sort preference accessor and string resolver through this class's static methods.
 * These fields must be filled before the fragment's lifecycle callbacks run, because onViewCreated
 * reads the sort preference accessor and onResume uses the presenter and tracker.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.internal.SortPreferenceAccessor;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.crm.CustomersPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomersFragment_MembersInjector implements MembersInjector<CustomersFragment> {
  // Each provider is asked once per injectMembers call; whether that returns a shared or a new
  // instance depends on the scope of its binding.
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<CustomersPresenter> presenterProvider;

  private final Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  // injectMembers calls get() on every stored provider without checking, so all five must be
  // non-null when this injector is used.
  public CustomersFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomersPresenter> presenterProvider,
      Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.sortPreferenceAccessorProvider = sortPreferenceAccessorProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<CustomersFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomersPresenter> presenterProvider,
      Provider<SortPreferenceAccessor> sortPreferenceAccessorProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new CustomersFragment_MembersInjector(busProvider, trackerProvider, presenterProvider, sortPreferenceAccessorProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(CustomersFragment instance) {
    // The bus goes through the BusFragment injector because the fragment's AndroidEntryPoint
    // annotation names BusFragment as its base; the other four fields are written by this class.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSortPreferenceAccessor(instance, sortPreferenceAccessorProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomersFragment.tracker")
  public static void injectTracker(CustomersFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomersFragment.presenter")
  public static void injectPresenter(CustomersFragment instance, CustomersPresenter presenter) {
    instance.presenter = presenter;
  }

  // Must be set before onViewCreated, which calls getCustomerSortOrder and getCustomerSortBy on
  // this accessor with no null check.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomersFragment.sortPreferenceAccessor")
  public static void injectSortPreferenceAccessor(CustomersFragment instance,
      SortPreferenceAccessor sortPreferenceAccessor) {
    instance.sortPreferenceAccessor = sortPreferenceAccessor;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.crm.CustomersFragment.stringResolver")
  public static void injectStringResolver(CustomersFragment instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
