/*
 * Supplies ScriptLoader objects from a Context, a WebResourceResponseFactory and a Set of Script
 * values, each behind its own Provider. create() keeps the three providers unread. get() reads
 * them in constructor order and passes the results to newInstance(), which calls the ScriptLoader
 * constructor.
 */
package com.lorroza.android.mobileweb.script;

import android.content.Context;

import com.lorroza.android.mobileweb.network.WebResourceResponseFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ScriptLoader_Factory implements Factory<ScriptLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<WebResourceResponseFactory> responseFactoryProvider;

  /**
   * Provides the whole set of Script values in one get() call rather than one Script at a time.
   */
  private final Provider<Set<Script>> scriptsProvider;

  public ScriptLoader_Factory(Provider<Context> contextProvider,
      Provider<WebResourceResponseFactory> responseFactoryProvider,
      Provider<Set<Script>> scriptsProvider) {
    this.contextProvider = contextProvider;
    this.responseFactoryProvider = responseFactoryProvider;
    this.scriptsProvider = scriptsProvider;
  }

  @Override
  public ScriptLoader get() {
    return newInstance(contextProvider.get(), responseFactoryProvider.get(), scriptsProvider.get());
  }

  public static ScriptLoader_Factory create(Provider<Context> contextProvider,
      Provider<WebResourceResponseFactory> responseFactoryProvider,
      Provider<Set<Script>> scriptsProvider) {
    return new ScriptLoader_Factory(contextProvider, responseFactoryProvider, scriptsProvider);
  }

  public static ScriptLoader newInstance(Context context, WebResourceResponseFactory responseFactory,
      Set<Script> scripts) {
    return new ScriptLoader(context, responseFactory, scripts);
  }
}
