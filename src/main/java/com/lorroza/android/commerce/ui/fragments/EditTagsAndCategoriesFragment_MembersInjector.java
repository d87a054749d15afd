/*
 * Fills an EditTagsAndCategoriesFragment's injectable fields from three Dagger providers: a
 * Router, an EditOrganizationItemsViewModelFactory and a CheckBoxItemAdapter. The constructor and
 * create only store the providers. Each injectMembers call asks every provider for a value and
 * writes the results, so a fragment receives whatever instance its provider returns at that
 * moment. The static inject methods each set a single field, and a component can call them
 * directly without building this injector.
 */
package com.lorroza.android.commerce.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.BaseFragment_MembersInjector;
import com.lorroza.android.commerce.ui.adapters.CheckBoxItemAdapter;
import com.lorroza.android.commerce.ui.router.Router;
import com.lorroza.android.commerce.viewmodel.EditOrganizationItemsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTagsAndCategoriesFragment_MembersInjector implements MembersInjector<EditTagsAndCategoriesFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<EditOrganizationItemsViewModelFactory> viewModelFactoryProvider;

  private final Provider<CheckBoxItemAdapter> checkBoxItemAdapterProvider;

  public EditTagsAndCategoriesFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<EditOrganizationItemsViewModelFactory> viewModelFactoryProvider,
      Provider<CheckBoxItemAdapter> checkBoxItemAdapterProvider) {
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.checkBoxItemAdapterProvider = checkBoxItemAdapterProvider;
  }

  public static MembersInjector<EditTagsAndCategoriesFragment> create(
      Provider<Router> routerProvider,
      Provider<EditOrganizationItemsViewModelFactory> viewModelFactoryProvider,
      Provider<CheckBoxItemAdapter> checkBoxItemAdapterProvider) {
    return new EditTagsAndCategoriesFragment_MembersInjector(routerProvider, viewModelFactoryProvider, checkBoxItemAdapterProvider);
  }

  @Override
  public void injectMembers(EditTagsAndCategoriesFragment instance) {
    // The router is set through BaseFragment_MembersInjector.injectRouter rather than a method of
    // this class, so the base-class member is filled before this fragment's own two fields.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCheckBoxItemAdapter(instance, checkBoxItemAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the annotation
   * records which field this method writes.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragments.EditTagsAndCategoriesFragment.viewModelFactory")
  public static void injectViewModelFactory(EditTagsAndCategoriesFragment instance,
      EditOrganizationItemsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same pattern as injectViewModelFactory: a direct field write with no checks, so a null adapter
   * is stored as given.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragments.EditTagsAndCategoriesFragment.checkBoxItemAdapter")
  public static void injectCheckBoxItemAdapter(EditTagsAndCategoriesFragment instance,
      CheckBoxItemAdapter checkBoxItemAdapter) {
    instance.checkBoxItemAdapter = checkBoxItemAdapter;
  }
}
