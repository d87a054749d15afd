/*
 * Creates UnsavedStateRepository objects around an UnsavedStateDao. The stored provider is
 * resolved in get(), and the DAO is passed to newInstance, which calls the repository constructor.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsavedStateRepository_Factory implements Factory<UnsavedStateRepository> {
  private final Provider<UnsavedStateDao> unsavedStateDaoProvider;

  public UnsavedStateRepository_Factory(Provider<UnsavedStateDao> unsavedStateDaoProvider) {
    this.unsavedStateDaoProvider = unsavedStateDaoProvider;
  }

  /**
   * The DAO is fetched on each call rather than at factory creation, so building this factory
   * never touches the DAO provider.
   */
  @Override
  public UnsavedStateRepository get() {
    return newInstance(unsavedStateDaoProvider.get());
  }

  public static UnsavedStateRepository_Factory create(
      Provider<UnsavedStateDao> unsavedStateDaoProvider) {
    return new UnsavedStateRepository_Factory(unsavedStateDaoProvider);
  }

  public static UnsavedStateRepository newInstance(UnsavedStateDao unsavedStateDao) {
    return new UnsavedStateRepository(unsavedStateDao);
  }
}
