/*
 * Supplies a JavascriptEventLoggerBridge to Dagger by taking an EventContract from its provider on
 * each get() and passing it to the module's providesEventLoggerBridge method. The static create
 * and providesEventLoggerBridge methods let a caller build the factory, or call the module method
 * directly with an EventContract it already holds.
 */
package com.lorroza.android.squarespaceapp.javascript.module;

import com.lorroza.events.EventContract;
import com.lorroza.events.javascript.JavascriptEventLoggerBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JavascriptModule_ProvidesEventLoggerBridgeFactory implements Factory<JavascriptEventLoggerBridge> {
  private final JavascriptModule module;

  private final Provider<EventContract> eventContractProvider;

  public JavascriptModule_ProvidesEventLoggerBridgeFactory(JavascriptModule module,
      Provider<EventContract> eventContractProvider) {
    this.module = module;
    this.eventContractProvider = eventContractProvider;
  }

  @Override
  public JavascriptEventLoggerBridge get() {
    return providesEventLoggerBridge(module, eventContractProvider.get());
  }

  public static JavascriptModule_ProvidesEventLoggerBridgeFactory create(JavascriptModule module,
      Provider<EventContract> eventContractProvider) {
    return new JavascriptModule_ProvidesEventLoggerBridgeFactory(module, eventContractProvider);
  }

  public static JavascriptEventLoggerBridge providesEventLoggerBridge(JavascriptModule instance,
      EventContract eventContract) {
    // If the module method returns null, this throws a NullPointerException rather than letting
    // null reach anything that depends on the bridge.
    return Preconditions.checkNotNullFromProvides(instance.providesEventLoggerBridge(eventContract));
  }
}
