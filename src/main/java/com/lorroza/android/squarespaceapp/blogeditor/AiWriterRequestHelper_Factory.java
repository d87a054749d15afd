/*
 * Creates AiWriterRequestHelper objects, which take no dependencies, so the factory itself is
 * stateless and one copy of it is shared through a holder class.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;

public final class AiWriterRequestHelper_Factory implements Factory<AiWriterRequestHelper> {
  @Override
  public AiWriterRequestHelper get() {
    return newInstance();
  }

  public static AiWriterRequestHelper_Factory create() {
    // The holder class is initialised on first access, so every create call returns that same
    // factory, while each get still builds a new helper.
    return InstanceHolder.INSTANCE;
  }

  public static AiWriterRequestHelper newInstance() {
    return new AiWriterRequestHelper();
  }

  private static final class InstanceHolder {
    private static final AiWriterRequestHelper_Factory INSTANCE = new AiWriterRequestHelper_Factory();
  }
}
