/*
 * Fills the injectable fields of an ActivityLogDetailsActivity. The constructor and create only
 * store the two providers, and nothing is read from them until injectMembers runs. That method
 * first sets the general data store through BaseActivity_MembersInjector's static helper, then
 * sets the activity's own featureClient field through injectFeatureClient, reading each value from
 * its provider at that moment.
 */
package com.lorroza.android.analytics.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.features.FeatureClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogDetailsActivity_MembersInjector implements MembersInjector<ActivityLogDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<FeatureClient> featureClientProvider;

  public ActivityLogDetailsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.featureClientProvider = featureClientProvider;
  }

  public static MembersInjector<ActivityLogDetailsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new ActivityLogDetailsActivity_MembersInjector(generalDataStoreProvider, featureClientProvider);
  }

  @Override
  public void injectMembers(ActivityLogDetailsActivity instance) {
    // The field inherited from the base activity is filled before the field declared by this
    // subclass.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectFeatureClient(instance, featureClientProvider.get());
  }

  /**
   * This writes straight to the field, so featureClient must stay visible to this class. Because
   * it is public and static, other code can set the field without building an injector.
   */
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity.featureClient")
  public static void injectFeatureClient(ActivityLogDetailsActivity instance,
      FeatureClient featureClient) {
    instance.featureClient = featureClient;
  }
}
