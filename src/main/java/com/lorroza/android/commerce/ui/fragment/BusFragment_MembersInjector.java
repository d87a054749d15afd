/*
 * Sets the bus field of a BusFragment, or any subclass, from a Bus provider. Its static injectBus
 * is also called by the subclass injectors in this package and in the crm package, so every one of
 * them assigns the inherited field the same way.
 */
package com.lorroza.android.commerce.ui.fragment;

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
public final class BusFragment_MembersInjector implements MembersInjector<BusFragment> {
  private final Provider<Bus> busProvider;

  public BusFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BusFragment> create(Provider<Bus> busProvider) {
    return new BusFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BusFragment instance) {
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.BusFragment.bus")
  public static void injectBus(BusFragment instance, Bus bus) {
    // The field is reachable here because it has package access and this class sits in the same
    // package as BusFragment.
    instance.bus = bus;
  }
}
