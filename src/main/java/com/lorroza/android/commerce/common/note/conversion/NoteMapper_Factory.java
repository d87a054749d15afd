/*
 * Dagger factory for NoteMapper. get takes a StringResolver from the provider on every call and
 * passes it to newInstance, so each call builds a new NoteMapper. create only wraps the provider
 * it is given.
 */
package com.lorroza.android.commerce.common.note.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteMapper_Factory implements Factory<NoteMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  public NoteMapper_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public NoteMapper get() {
    return newInstance(stringResolverProvider.get());
  }

  public static NoteMapper_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new NoteMapper_Factory(stringResolverProvider);
  }

  public static NoteMapper newInstance(StringResolver stringResolver) {
    return new NoteMapper(stringResolver);
  }
}
