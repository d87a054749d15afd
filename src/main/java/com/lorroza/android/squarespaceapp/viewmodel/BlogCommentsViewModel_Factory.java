/*
 * Builds BlogCommentsViewModel objects from a single form configuration factory provider. The
 * provider is resolved afresh on every get call and the result is passed through newInstance, so
 * each call returns a new view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogCommentsViewModel_Factory implements Factory<BlogCommentsViewModel> {
  private final Provider<FormConfigurationFactory> formConfigurationFactoryProvider;

  public BlogCommentsViewModel_Factory(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider) {
    this.formConfigurationFactoryProvider = formConfigurationFactoryProvider;
  }

  @Override
  public BlogCommentsViewModel get() {
    return newInstance(formConfigurationFactoryProvider.get());
  }

  public static BlogCommentsViewModel_Factory create(
      Provider<FormConfigurationFactory> formConfigurationFactoryProvider) {
    return new BlogCommentsViewModel_Factory(formConfigurationFactoryProvider);
  }

  /**
   * Lets a caller that already holds a FormConfigurationFactory build the view model without going
   * through a provider.
   */
  public static BlogCommentsViewModel newInstance(
      FormConfigurationFactory formConfigurationFactory) {
    return new BlogCommentsViewModel(formConfigurationFactory);
  }
}
