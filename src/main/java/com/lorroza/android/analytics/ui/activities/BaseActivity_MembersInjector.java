/*
 * Dagger members injector that writes the generalDataStore field of an already created
 * BaseActivity. injectMembers takes one store from the provider on each call and passes it to the
 * static setter, which assigns the field directly. This works only because the field is not
 * private to BaseActivity.
 */
package com.lorroza.android.analytics.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the data store on an existing BaseActivity; the activities that extend it call
 * injectGeneralDataStore from their own injectors.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Asked for a store on every injectMembers call.
   */
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public BaseActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new BaseActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.BaseActivity.generalDataStore")
  public static void injectGeneralDataStore(BaseActivity instance,
      GeneralDataStore generalDataStore) {
    instance.generalDataStore = generalDataStore;
  }
}
