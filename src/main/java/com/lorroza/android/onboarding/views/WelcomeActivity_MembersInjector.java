/*
 * Fills the injectable fields of a WelcomeActivity from four Dagger providers: the view-model
 * factory declared on the onboarding activity base class, then the welcome experience, the auth
 * library selection and the Sentinel auth helper. create and the constructor only store the
 * providers, and nothing is fetched until injectMembers runs. It calls get() on each provider once
 * and hands the value to a static setter that assigns the matching field.
 */
package com.lorroza.android.onboarding.views;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.lorroza.android.auth.sentinel.SentinelAuthHelper;
import com.lorroza.android.onboarding.AuthLibrarySelection;
import com.lorroza.android.onboarding.WelcomeExperience;
import com.lorroza.android.onboarding.views.base.BaseOnboardingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<WelcomeExperience> welcomeExperienceProvider;

  private final Provider<AuthLibrarySelection> authLibrarySelectionProvider;

  private final Provider<SentinelAuthHelper> sentinelAuthHelperProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<WelcomeExperience> welcomeExperienceProvider,
      Provider<AuthLibrarySelection> authLibrarySelectionProvider,
      Provider<SentinelAuthHelper> sentinelAuthHelperProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.welcomeExperienceProvider = welcomeExperienceProvider;
    this.authLibrarySelectionProvider = authLibrarySelectionProvider;
    this.sentinelAuthHelperProvider = sentinelAuthHelperProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<WelcomeExperience> welcomeExperienceProvider,
      Provider<AuthLibrarySelection> authLibrarySelectionProvider,
      Provider<SentinelAuthHelper> sentinelAuthHelperProvider) {
    return new WelcomeActivity_MembersInjector(viewModelProviderFactoryProvider, welcomeExperienceProvider, authLibrarySelectionProvider, sentinelAuthHelperProvider
        );
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The factory field is declared on the base activity, so its setter comes from
    // BaseOnboardingActivity_MembersInjector. The other three are fields of WelcomeActivity and
    // are assigned after it, in the order the providers are held.
    BaseOnboardingActivity_MembersInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectWelcomeExperience(instance, welcomeExperienceProvider.get());
    injectAuthLibrarySelection(instance, authLibrarySelectionProvider.get());
    injectSentinelAuthHelper(instance, sentinelAuthHelperProvider.get());
  }

  /**
   * Being static and public, this setter can fill the field with a value already in hand, outside
   * any injectMembers call. The annotation names the exact field it writes.
   */
  @InjectedFieldSignature("com.lorroza.android.onboarding.views.WelcomeActivity.welcomeExperience")
  public static void injectWelcomeExperience(WelcomeActivity instance,
      WelcomeExperience welcomeExperience) {
    instance.welcomeExperience = welcomeExperience;
  }

  @InjectedFieldSignature("com.lorroza.android.onboarding.views.WelcomeActivity.authLibrarySelection")
  public static void injectAuthLibrarySelection(WelcomeActivity instance,
      AuthLibrarySelection authLibrarySelection) {
    instance.authLibrarySelection = authLibrarySelection;
  }

  /**
   * A plain assignment with no null check, so a provider that returns null leaves the field null.
   */
  @InjectedFieldSignature("com.lorroza.android.onboarding.views.WelcomeActivity.sentinelAuthHelper")
  public static void injectSentinelAuthHelper(WelcomeActivity instance,
      SentinelAuthHelper sentinelAuthHelper) {
    instance.sentinelAuthHelper = sentinelAuthHelper;
  }
}
