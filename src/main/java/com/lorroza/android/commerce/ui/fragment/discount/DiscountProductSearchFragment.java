/*
 * Lets the user pick one product for a discount from a searchable list and shows the current
 * choice as selected. The fragment attaches to DiscountProductSearchPresenter on resume and
 * detaches on pause. The view callbacks, above all renderFetchedProducts, rebuild the adapter and
 * reapply the current query and selection. A click updates the highlight at once and reports the
 * product to the presenter 300 ms later through a Handler. If the fragment pauses first, that
 * pending report is removed and replayed on the next resume.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.databinding.FragmentDiscountProductSearchBinding;
import com.lorroza.android.commerce.ui.adapter.discount.DiscountProductSearchAdapter;
import com.lorroza.android.commerce.ui.presenter.discount.DiscountProductSearchPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountProductSearchView;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel;
import com.lorroza.android.commerce.util.ListUtils;

import java.util.List;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.fragment.app.Fragment;

@AndroidEntryPoint(Fragment.class)
public class DiscountProductSearchFragment extends Hilt_DiscountProductSearchFragment implements DiscountProductSearchView {
    public static final String TAG = "DiscountProductSearchFragment";

    private static final String KEY_CURRENT_PRODUCT_ID = "KEY_CURRENT_PRODUCT_ID";

    @Inject
    DiscountProductSearchPresenter productSearchPresenter;

    private FragmentDiscountProductSearchBinding binding;
    private DiscountProductSearchAdapter productSearchAdapter;
    /**
     * This is null until the first renderFetchedProducts, and onQueryChanged only filters once it
     * holds a non-empty list.
     */
    private List<DiscountProductViewModel> products;
    private String currentProductId;
    /**
     * The query is kept so that each reload in renderFetchedProducts can reapply the filter the
     * user last typed.
     */
    private String activeQuery;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the delayed selection runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable pendingSelection;

    public static DiscountProductSearchFragment create(String currentProductId, String discountId) {
        DiscountProductSearchFragment productSearch = new DiscountProductSearchFragment();
        FragmentKt.putArgument(productSearch, KEY_CURRENT_PRODUCT_ID, currentProductId);
        FragmentKt.putArgument(productSearch, "discountId", discountId);
        return productSearch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments() returns null for a fragment given no arguments, so this line needs
        // arguments to be set before onCreate.
        currentProductId = getArguments().getString(KEY_CURRENT_PRODUCT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscountProductSearchBinding.inflate(inflater, container, false);

        binding.productList.setOnItemClickListener((parent, view, position, id) -> onProductItemClicked(position));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.empty.emptyListMessage.setText(R.string.no_products);
        binding.productList.setEmptyView(binding.empty.emptyListContainer);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_discount_product_search, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These calls pair with onPause: the presenter is attached and activated here and detached
        // and deactivated there, and products are pulled again on every resume.
        productSearchPresenter.attachView(this);
        productSearchPresenter.activate();
        productSearchPresenter.pullProducts();
        // A selection made before a pause is confirmed now.
        if (pendingSelection != null) {
            pendingSelection.run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pendingSelection != null) {
            // The runnable is taken off the queue but kept in the field, so the presenter is not
            // called while detached and onResume can still deliver it.
            handler.removeCallbacks(pendingSelection);
        }
        productSearchPresenter.detachView();
        productSearchPresenter.deactivate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view callbacks below dereference binding, so the presenter may only reach them
        // between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        ToastUtils.show(getContext(), errorMessageId);
    }

    @Override
    public void showNoInternetConnectionView(int titleVisibility, int messageVisibility, int snackbarStringId) {
    }

    @Override
    public void renderFetchedProducts(List<DiscountProductViewModel> productViewModels) {
        products = productViewModels;
        productSearchAdapter = new DiscountProductSearchAdapter(getContext(), 0, productViewModels);
        // The adapter is rebuilt on each call, so the selected id is set again to keep the chosen
        // product highlighted.
        productSearchAdapter.setSelectedProductId(currentProductId);
        binding.productList.setAdapter(productSearchAdapter);
        if (activeQuery != null) {
            productSearchAdapter.getFilter().filter(activeQuery);
        }
        // An empty list reattaches the empty container, which shows the no_products text set in
        // onViewCreated.
        if (!ListUtils.isEmpty(products)) {
            binding.productList.setEmptyView(null);
        } else {
            binding.productList.setEmptyView(binding.empty.emptyListContainer);
        }
    }

    @Override
    public void showProgressView() {
        binding.progress.progressContainer.fadeIn();
    }

    @Override
    public void hideProgressView() {
        binding.progress.progressContainer.fadeOut();
    }

    public void onProductItemClicked(int position) {
        String discountId = getArguments().getString("discountId");
        productSearchPresenter.trackProductSelected(discountId);

        final DiscountProductViewModel selectedProduct = productSearchAdapter.getItem(position);
        // The id is stored so that a later renderFetchedProducts, for example after a resume,
        // keeps this product highlighted.
        currentProductId = selectedProduct.getId();
        productSearchAdapter.setSelectedProductId(currentProductId);

        // Notify the presenter after a short delay so the new selection is shown first
        pendingSelection = () -> {
            // The field is cleared before the presenter is notified, so onPause and onResume no
            // longer see a selection that was already delivered.
            pendingSelection = null;
            productSearchPresenter.onProductSelected(selectedProduct);
        };
        // Example: a click at time t reaches the presenter at t + 300 ms, unless onPause runs
        // before then.
        handler.postDelayed(pendingSelection, 300);
    }

    /**
     * The query is stored even before any products arrive, and renderFetchedProducts applies it
     * later.
     */
    public void onQueryChanged(String query) {
        activeQuery = query;
        if (!ListUtils.isEmpty(products)) {
            productSearchAdapter.getFilter().filter(activeQuery);
        }
    }
}
