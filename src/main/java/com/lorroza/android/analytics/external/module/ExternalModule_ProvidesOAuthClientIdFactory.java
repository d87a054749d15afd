/*
 * Stateless Dagger factory for the EnvironmentIdProvider returned by
 * ExternalModule.INSTANCE.providesOAuthClientId(). get() and the static method both call the
 * module each time they run.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.api.environments.EnvironmentIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvidesOAuthClientIdFactory implements Factory<EnvironmentIdProvider> {
  @Override
  public EnvironmentIdProvider get() {
    return providesOAuthClientId();
  }

  public static ExternalModule_ProvidesOAuthClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentIdProvider providesOAuthClientId() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesOAuthClientId());
  }

  private static final class InstanceHolder {
    private static final ExternalModule_ProvidesOAuthClientIdFactory INSTANCE = new ExternalModule_ProvidesOAuthClientIdFactory();
  }
}
