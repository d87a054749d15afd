/*
 * Fills the presenter and animator fields of an ActivityLogDetailsView from two providers. The
 * constructor and create only store the providers. injectMembers asks each provider for one value
 * per call, presenter first and animator second, and writes each value straight into the target's
 * package-visible field. The static per-field methods let a caller set one field without doing the
 * whole pass.
 */
package com.lorroza.android.analytics.ui.views.details;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityLogDetailsView_MembersInjector implements MembersInjector<ActivityLogDetailsView> {
  private final Provider<ActivityLogDetailsPresenter> presenterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  public ActivityLogDetailsView_MembersInjector(
      Provider<ActivityLogDetailsPresenter> presenterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  // This static factory gives the same result as calling the constructor with the same providers.
  public static MembersInjector<ActivityLogDetailsView> create(
      Provider<ActivityLogDetailsPresenter> presenterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new ActivityLogDetailsView_MembersInjector(presenterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(ActivityLogDetailsView instance) {
    // Values are fetched when this method is called, not when the injector is built. Whether each
    // call yields a new object depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView.presenter")
  public static void injectPresenter(ActivityLogDetailsView instance,
      ActivityLogDetailsPresenter presenter) {
    // This is a plain field write that overwrites any earlier value.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView.viewAnimator")
  public static void injectViewAnimator(ActivityLogDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
