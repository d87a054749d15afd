/*
 * Fills TaxesFragment's injected fields from two Providers. The event tracker is set through
 * MvvmFragment's injector, since that field belongs to the parent class. intentSupportChecker is
 * assigned directly to the fragment's own field. Each injectMembers call reads both providers
 * once, so what the fragment gets depends on how each provider is scoped.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment_MembersInjector;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.deeplink.util.IntentSupportChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxesFragment_MembersInjector implements MembersInjector<TaxesFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<IntentSupportChecker> intentSupportCheckerProvider;

  public TaxesFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.intentSupportCheckerProvider = intentSupportCheckerProvider;
  }

  public static MembersInjector<TaxesFragment> create(Provider<EventTracker> eventTrackerProvider,
      Provider<IntentSupportChecker> intentSupportCheckerProvider) {
    return new TaxesFragment_MembersInjector(eventTrackerProvider, intentSupportCheckerProvider);
  }

  // Sets the parent-class field first and then the fragment's own field; each value is read from
  // its provider on every call.
  @Override
  public void injectMembers(TaxesFragment instance) {
    MvvmFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectIntentSupportChecker(instance, intentSupportCheckerProvider.get());
  }

  /**
   * Injects intentSupportChecker by assigning the field directly.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.pos.settings.taxes.TaxesFragment.intentSupportChecker")
  public static void injectIntentSupportChecker(TaxesFragment instance,
      IntentSupportChecker intentSupportChecker) {
    instance.intentSupportChecker = intentSupportChecker;
  }
}
