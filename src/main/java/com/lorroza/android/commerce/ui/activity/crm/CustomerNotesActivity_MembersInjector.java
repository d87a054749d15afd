/*
 * Fills a CustomerNotesActivity's injected fields from providers. injectMembers sets the bus
 * first, through the base activity's injector, and then the fragment manager. Each call asks both
 * providers for a value. The static injectFragmentManager can set that one field on its own.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerNotesActivity_MembersInjector implements MembersInjector<CustomerNotesActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public CustomerNotesActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.busProvider = busProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<CustomerNotesActivity> create(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new CustomerNotesActivity_MembersInjector(busProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(CustomerNotesActivity instance) {
    // The bus field belongs to BusActivity, so that class's injector assigns it.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectFragmentManager(CustomerNotesActivity instance,
      FragmentManager fragmentManager) {
    // Writes straight to the package-visible field, so this class must stay in the activity's
    // package.
    instance.fragmentManager = fragmentManager;
  }
}
