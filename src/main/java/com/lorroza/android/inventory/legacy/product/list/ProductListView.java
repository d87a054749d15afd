/*
 * Callbacks a product-list screen implements to render item view models, switch progress and empty
 * states, and show message notices selected by an int id.
 */
package com.lorroza.android.inventory.legacy.product.list;

import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel;
import com.lorroza.android.inventory.legacy.ui.MvpView;

import java.util.List;

public interface ProductListView extends MvpView {

  void renderFetchedProducts(List<ListItemViewModel> productItems);

  void setPullToRefreshMasterComplete();

  void showProgressView();

  void hideProgressView();

  void showEmptyView(boolean hasQuery);

  void hideEmptyView();

  void clearProductsList();

  void setEmptyViewMessage(int messageId);

  void showNoInternetConnectionView(int messageId);
}
