/*
 * Supplies dependency-free ActionRouter instances through one shared factory; get() still builds a
 * new router on each call.
 */
package com.lorroza.android.analytics.ui.router;

import dagger.internal.Factory;

public final class ActionRouter_Factory implements Factory<ActionRouter> {
  @Override
  public ActionRouter get() {
    return new ActionRouter();
  }

  public static ActionRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionRouter newInstance() {
    return new ActionRouter();
  }

  /**
   * This holder is loaded on the first create() call, so the shared factory is built lazily and
   * only once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ActionRouter_Factory INSTANCE = new ActionRouter_Factory();
  }
}
