/*
 * Dagger members injector that fills the bus field of a BusActivity. injectMembers takes a Bus
 * from the provider on each call and passes it to injectBus. injectBus assigns the package-visible
 * field directly.
 */
package com.lorroza.android.commerce.common.ui;

import dagger.internal.InjectedFieldSignature;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusActivity_MembersInjector implements MembersInjector<BusActivity> {
  private final Provider<Bus> busProvider;

  public BusActivity_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BusActivity> create(Provider<Bus> busProvider) {
    return new BusActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BusActivity instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * The annotation names the exact field being written.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.BusActivity.bus")
  public static void injectBus(BusActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
