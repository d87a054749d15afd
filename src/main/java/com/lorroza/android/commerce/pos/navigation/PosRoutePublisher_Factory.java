/*
 * Builds PosRoutePublisher objects, which need no dependencies; create() hands out one shared
 * factory held in InstanceHolder, while get() still constructs a new publisher on each call.
 */
package com.lorroza.android.commerce.pos.navigation;

import dagger.internal.Factory;

public final class PosRoutePublisher_Factory implements Factory<PosRoutePublisher> {
  @Override
  public PosRoutePublisher get() {
    return newInstance();
  }

  public static PosRoutePublisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PosRoutePublisher newInstance() {
    return new PosRoutePublisher();
  }

  private static final class InstanceHolder {
    private static final PosRoutePublisher_Factory INSTANCE = new PosRoutePublisher_Factory();
  }
}
