/*
 * Injects an EventListViewModel into an existing EventListView. injectMembers takes one view model
 * from the provider and assigns it through the static setter.
 */
package com.lorroza.android.squarespaceapp.ui.views;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.viewmodel.EventListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListView_MembersInjector implements MembersInjector<EventListView> {
  private final Provider<EventListViewModel> viewModelProvider;

  public EventListView_MembersInjector(Provider<EventListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventListView> create(
      Provider<EventListViewModel> viewModelProvider) {
    return new EventListView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EventListView instance) {
    // Each call makes a new provider request, so repeated injection may replace the view model,
    // depending on its binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.EventListView.viewModel")
  public static void injectViewModel(EventListView instance, EventListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
