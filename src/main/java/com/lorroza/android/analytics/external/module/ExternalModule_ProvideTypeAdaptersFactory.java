/*
 * Supplies the set of type-to-adapter entries for injection. get() pulls a Gson from the provider
 * and passes it through the static helper to the module's provideTypeAdapters. Nothing is cached,
 * so every get() call fetches Gson again and asks the module for a new set.
 */
package com.lorroza.android.analytics.external.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class ExternalModule_ProvideTypeAdaptersFactory implements Factory<Set<Map.Entry<Type, Object>>> {
  private final Provider<Gson> gsonProvider;

  public ExternalModule_ProvideTypeAdaptersFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Set<Map.Entry<Type, Object>> get() {  
    return provideTypeAdapters(gsonProvider.get());
  }

  public static ExternalModule_ProvideTypeAdaptersFactory create(Provider<Gson> gsonProvider) {  
    return new ExternalModule_ProvideTypeAdaptersFactory(gsonProvider);
  }


  public static Set<Map.Entry<Type, Object>> provideTypeAdapters(
      Gson gson) {  
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injectors never receive a null set.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.provideTypeAdapters(gson));
  }
}
