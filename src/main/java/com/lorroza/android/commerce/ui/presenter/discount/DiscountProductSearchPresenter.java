/*
 * Drives a screen that lists store products to pick for a discount. pullProducts checks
 * connectivity, shows progress and refreshes the product repository on the io scheduler. Once that
 * refresh finishes, fetchProducts reads the first product list, drops gift cards and maps the rest
 * to view models delivered on the ui scheduler. Failures from either step share one handler: auth
 * and permission errors go to the permission bridge, and anything else shows a server error. A
 * selection is published by posting a ProductSearchSelectedEvent on the bus, while tracking it is
 * a separate call.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import android.view.View;

import com.annimon.stream.Stream;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.ui.conversion.DiscountMapper;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountProductSearchView;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.products.model.GiftCardProduct;
import com.lorroza.android.products.model.Product;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class DiscountProductSearchPresenter
    extends BasePresenter<DiscountProductSearchView>
    implements MvpPresenter<DiscountProductSearchView> {

  private final Bus bus;
  private final Scheduler subscribeOnScheduler;
  private final Scheduler observeOnScheduler;
  private final ProductRepository productRepository;
  private final NetworkConnector networkConnector;
  private final DiscountMapper discountMapper;
  private final CommerceProductEventLogger commerceProductEventLogger;

  @Inject
  public DiscountProductSearchPresenter(
      ApplicationPermissionErrorBridge permissionBridge,
      @IoThreaded Scheduler subscribeOnScheduler,
      @UiThreaded Scheduler observeOnScheduler,
      ProductRepository productRepository,
      NetworkConnector networkConnector,
      DiscountMapper discountMapper,
      Bus bus, CommerceProductEventLogger commerceProductEventLogger) {
    super(permissionBridge);

    this.bus = bus;
    this.subscribeOnScheduler = subscribeOnScheduler;
    this.observeOnScheduler = observeOnScheduler;
    this.productRepository = productRepository;
    this.networkConnector = networkConnector;
    this.discountMapper = discountMapper;
    this.commerceProductEventLogger = commerceProductEventLogger;
  }

  public void pullProducts() {
    // With no connection, no request is made, and an attached view gets the no-network state
    // instead of a progress indicator.
    if (networkConnector.isConnected()) {
      if (isViewAttached()) {
        getView().showProgressView();
      }

      // Refreshes with an empty string argument and chains fetchProducts as the success callback.
      // Products are therefore read only after the refresh has finished successfully; a failed
      // refresh goes straight to the error handler.
      addSubscription(productRepository.refresh("")
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(this::fetchProducts, this::onProductFetchingFailed));
    } else {
      if (isViewAttached()) {
        getView().showNoInternetConnectionView(View.GONE, View.VISIBLE, R.string.no_network_connection);
      }
    }
  }

  private void fetchProducts() {
    // firstOrError takes only the first emitted list and then ends, so later repository updates do
    // not reach the view. If the stream completes without emitting, the error path runs instead.
    addSubscription(productRepository.observeProducts()
        .firstOrError()
        .map(this::filterOutGiftCards)
        .map(discountMapper::toDiscountProductViewModels)
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)
        .subscribe(this::onProductsFetched, this::onProductFetchingFailed));
  }

  /**
   * Removes every GiftCardProduct and keeps the rest in order. For example, [shirt, gift card,
   * mug] becomes [shirt, mug], and an empty list stays empty.
   */
  private List<Product> filterOutGiftCards(List<Product> productList) {
    return Stream.of(productList)
        .filter(product -> !(product instanceof GiftCardProduct))
        .toList();
  }

  private void onProductsFetched(List<DiscountProductViewModel> products) {
    if (isViewAttached()) {
      getView().hideProgressView();
      getView().renderFetchedProducts(products);
    }
  }

  /**
   * Auth exceptions and API permission exceptions are passed to the bridge without touching the
   * view. The progress indicator is hidden and the server error shown only for other errors, and
   * only when a view is attached.
   */
  private void onProductFetchingFailed(Throwable e) {
    if (e instanceof SquarespaceAuthException) {
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (e instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else if (isViewAttached()) {
      getView().hideProgressView();
      getView().showErrorMessage(R.string.sqsp_server_error_message);
    }
  }

  /**
   * Returns early on a null id, so no tracking event is sent without a discount to attach it to.
   */
  public void trackProductSelected(String discountId) {
    if (discountId == null) {
      return;
    }

    commerceProductEventLogger.discounts().onDiscountTweakProduct(discountId);
  }

  public void onProductSelected(DiscountProductViewModel product) {
    bus.post(new ProductSearchSelectedEvent(product));
  }

  /**
   * Carries the chosen product to bus subscribers. Its constructor is package-private, so only
   * code in this package can create one.
   */
  public static class ProductSearchSelectedEvent {
    public final DiscountProductViewModel discountProductViewModel;

    ProductSearchSelectedEvent(DiscountProductViewModel discountProductViewModel) {
      this.discountProductViewModel = discountProductViewModel;
    }
  }
}
