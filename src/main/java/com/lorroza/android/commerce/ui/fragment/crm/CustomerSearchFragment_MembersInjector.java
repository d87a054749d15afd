/*
 * Fills three injected fields of a CustomerSearchFragment (tracker, presenter and prefs) from
 * providers captured at construction. injectMembers calls get on each provider once per fragment
 * and passes the value to a static setter that assigns the field directly. Each static setter can
 * also be called on its own to set one field.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerSearchFragment_MembersInjector implements MembersInjector<CustomerSearchFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether instances are shared
   * depends on the providers' scopes.
   */
  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<CustomerSearchPresenter> customerSearchPresenterProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  public CustomerSearchFragment_MembersInjector(Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerSearchPresenter> customerSearchPresenterProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    this.trackerProvider = trackerProvider;
    this.customerSearchPresenterProvider = customerSearchPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CustomerSearchFragment> create(
      Provider<CommerceEventTracker> trackerProvider,
      Provider<CustomerSearchPresenter> customerSearchPresenterProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    return new CustomerSearchFragment_MembersInjector(trackerProvider, customerSearchPresenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(CustomerSearchFragment instance) {
    // If any get throws, the earlier fields stay set and the later ones are left untouched.
    injectTracker(instance, trackerProvider.get());
    injectCustomerSearchPresenter(instance, customerSearchPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectTracker(CustomerSearchFragment instance, CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCustomerSearchPresenter(CustomerSearchFragment instance,
      CustomerSearchPresenter customerSearchPresenter) {
    instance.customerSearchPresenter = customerSearchPresenter;
  }

  public static void injectPrefs(CustomerSearchFragment instance, PreferenceAccessor prefs) {
    instance.prefs = prefs;
  }
}
