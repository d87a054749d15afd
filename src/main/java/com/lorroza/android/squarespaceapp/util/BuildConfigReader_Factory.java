/*
 * Creates BuildConfigReader objects, which take no dependencies.
 */
package com.lorroza.android.squarespaceapp.util;

import dagger.internal.Factory;

public final class BuildConfigReader_Factory implements Factory<BuildConfigReader> {
  /**
   * With no state to hold, one shared factory serves every create() call, while get() still
   * returns a new reader each time.
   */
  private static final BuildConfigReader_Factory INSTANCE = new BuildConfigReader_Factory();

  @Override
  public BuildConfigReader get() {
    return new BuildConfigReader();
  }

  public static BuildConfigReader_Factory create() {
    return INSTANCE;
  }

  public static BuildConfigReader newInstance() {
    return new BuildConfigReader();
  }
}
