package com.lorroza.android.commerce.ui.view.presenter.crm;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;

/**
 * Presentation API for the customer search view
 */
public interface CustomerSearchView extends MvpView {

  /**
   * Renders the searched customers to the UI.
   */
  void renderSearchedCustomers(CustomersViewModel customersViewModel);

  /**
   * Shows the no results UI
   */
  void showNoResults();

  /**
   * Hides the progress bar.
   */
  void hideProgressView();
}
