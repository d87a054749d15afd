/*
 * Supplies FragmentRouter instances, which take no constructor arguments; get delegates to
 * newInstance, so every call returns a new router.
 */
package com.lorroza.android.inventory.ui.router;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FragmentRouter_Factory implements Factory<FragmentRouter> {
  @Override
  public FragmentRouter get() {
    return newInstance();
  }

  public static FragmentRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentRouter newInstance() {
    return new FragmentRouter();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom gives one shared factory, created on the first call to create.
     */
    private static final FragmentRouter_Factory INSTANCE = new FragmentRouter_Factory();
  }
}
