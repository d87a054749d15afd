/*
 * Makes PosRequestGenerator objects, which take no dependencies. Because the factory keeps no
 * state, create() hands back one shared instance, while each get() still builds a new generator.
 */
package com.lorroza.android.commerce.pos.api;

import dagger.internal.Factory;

public final class PosRequestGenerator_Factory implements Factory<PosRequestGenerator> {
  @Override
  public PosRequestGenerator get() {
    return newInstance();
  }

  public static PosRequestGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PosRequestGenerator newInstance() {
    return new PosRequestGenerator();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, which gives lazy creation that is
   * thread-safe under JVM class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final PosRequestGenerator_Factory INSTANCE = new PosRequestGenerator_Factory();
  }
}
