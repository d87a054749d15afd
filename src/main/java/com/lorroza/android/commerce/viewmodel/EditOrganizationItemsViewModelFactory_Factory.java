/*
 * Builds an EditOrganizationItemsViewModelFactory that holds one EditCategoriesViewModel and one
 * EditTagsViewModel. On each get, both view models are obtained from their providers before the
 * outer object exists, and are then handed to its constructor. Building one such factory therefore
 * also builds or fetches both view models, along with everything each of them depends on.
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrganizationItemsViewModelFactory_Factory implements Factory<EditOrganizationItemsViewModelFactory> {
  private final Provider<EditCategoriesViewModel> editCategoriesViewModelProvider;

  private final Provider<EditTagsViewModel> editTagsViewModelProvider;

  public EditOrganizationItemsViewModelFactory_Factory(
      Provider<EditCategoriesViewModel> editCategoriesViewModelProvider,
      Provider<EditTagsViewModel> editTagsViewModelProvider) {
    this.editCategoriesViewModelProvider = editCategoriesViewModelProvider;
    this.editTagsViewModelProvider = editTagsViewModelProvider;
  }

  @Override
  public EditOrganizationItemsViewModelFactory get() {
    // The categories view model is requested before the tags view model, matching the
    // constructor's parameter order.
    return newInstance(editCategoriesViewModelProvider.get(), editTagsViewModelProvider.get());
  }

  public static EditOrganizationItemsViewModelFactory_Factory create(
      Provider<EditCategoriesViewModel> editCategoriesViewModelProvider,
      Provider<EditTagsViewModel> editTagsViewModelProvider) {
    return new EditOrganizationItemsViewModelFactory_Factory(editCategoriesViewModelProvider, editTagsViewModelProvider);
  }

  public static EditOrganizationItemsViewModelFactory newInstance(
      EditCategoriesViewModel editCategoriesViewModel, EditTagsViewModel editTagsViewModel) {
    return new EditOrganizationItemsViewModelFactory(editCategoriesViewModel, editTagsViewModel);
  }
}
