/*
 * Creates EditorUnsavedStateManager objects for Dagger from an auth store, an unsaved-state
 * repository and an RxJava Scheduler. Providers are stored at construction and resolved only
 * inside get(). get() forwards the three values to newInstance, which passes them on to the
 * manager's constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapp.repository.UnsavedStateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditorUnsavedStateManager_Factory implements Factory<EditorUnsavedStateManager> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UnsavedStateRepository> unsavedStateRepositoryProvider;

  /**
   * Unqualified Scheduler provider; which scheduler arrives depends on the binding the component
   * supplies for this parameter.
   */
  private final Provider<Scheduler> schedulerProvider;

  public EditorUnsavedStateManager_Factory(Provider<AuthStore> authStoreProvider,
      Provider<UnsavedStateRepository> unsavedStateRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.unsavedStateRepositoryProvider = unsavedStateRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EditorUnsavedStateManager get() {
    // Each call resolves all three providers and builds a new manager; no instance is kept between
    // calls.
    return newInstance(authStoreProvider.get(), unsavedStateRepositoryProvider.get(), schedulerProvider.get());
  }

  public static EditorUnsavedStateManager_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<UnsavedStateRepository> unsavedStateRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EditorUnsavedStateManager_Factory(authStoreProvider, unsavedStateRepositoryProvider, schedulerProvider);
  }

  public static EditorUnsavedStateManager newInstance(AuthStore authStore,
      UnsavedStateRepository unsavedStateRepository, Scheduler scheduler) {
    return new EditorUnsavedStateManager(authStore, unsavedStateRepository, scheduler);
  }
}
