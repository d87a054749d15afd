/*
 * Dagger factory that hands out ActionRouter instances by delegating each get() to
 * ActivityModule.provideActionRouter and rejecting a null result.
 */
package com.lorroza.android.analytics.ui.module;

import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActionRouterFactory implements Factory<ActionRouter> {
  private final ActivityModule module;

  public ActivityModule_ProvideActionRouterFactory(ActivityModule module) {  
    this.module = module;
  }

  @Override 
  public ActionRouter get() {  
    return provideActionRouter(module);
  }

  public static ActivityModule_ProvideActionRouterFactory create(ActivityModule module) {  
    return new ActivityModule_ProvideActionRouterFactory(module);
  }

  /**
   * The static form lets a caller skip the factory object; checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static ActionRouter provideActionRouter(ActivityModule instance) {  
    return Preconditions.checkNotNullFromProvides(instance.provideActionRouter());
  }
}
