/*
 * Builds a ScriptLoader from a Context, a WebResourceResponseFactory and a set of Script objects.
 * The three providers are stored at construction; each get() asks every one of them for a value
 * and passes the results to newInstance, so a new ScriptLoader is made on each call.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview.script;

import android.content.Context;

import com.lorroza.android.squarespaceapp.ui.views.webview.network.WebResourceResponseFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ScriptLoader_Factory implements Factory<ScriptLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<WebResourceResponseFactory> responseFactoryProvider;

  /**
   * The scripts handed over are whatever this set provider returns at the moment get() runs.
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

  /**
   * Lets code that already has the three objects build a ScriptLoader without providers.
   */
  public static ScriptLoader newInstance(Context context,
      WebResourceResponseFactory responseFactory, Set<Script> scripts) {
    return new ScriptLoader(context, responseFactory, scripts);
  }
}
