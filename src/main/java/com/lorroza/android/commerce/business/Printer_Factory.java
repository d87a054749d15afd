/*
 * Supplies Printer objects for Dagger. get() resolves the PrintHub provider on each call and
 * passes the hub through newInstance to the Printer constructor.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.internal.PrintHub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Printer_Factory implements Factory<Printer> {
  private final Provider<PrintHub> hubProvider;

  public Printer_Factory(Provider<PrintHub> hubProvider) {
    this.hubProvider = hubProvider;
  }

  @Override
  public Printer get() {
    return newInstance(hubProvider.get());
  }

  public static Printer_Factory create(Provider<PrintHub> hubProvider) {
    return new Printer_Factory(hubProvider);
  }

  /**
   * Static path for callers that already hold a PrintHub.
   */
  public static Printer newInstance(PrintHub hub) {
    return new Printer(hub);
  }
}
