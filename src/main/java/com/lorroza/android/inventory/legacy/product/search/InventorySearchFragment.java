/*
 * Shows a list of searched products, forwards query text to a ProductSearchPresenter, and receives
 * results back through the InventorySearchView methods. The host Context must implement Callback,
 * and tapping the background view asks that host to close the search. ButterKnife binds the views
 * in onViewCreated, which also creates the adapter that showSearchedProducts fills. The presenter
 * is attached, activated and asked for products in onResume, then detached and deactivated in
 * onPause, so it holds no view between those two calls.
 */
package com.lorroza.android.inventory.legacy.product.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel;
import com.lorroza.android.inventory.legacy.product.common.ui.adapter.ProductsListAdapter;
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class InventorySearchFragment extends Hilt_InventorySearchFragment implements InventorySearchView {

    @BindView(R.id.productSearchBackgroundView)
    View backgroundView;

    @BindView(R.id.productSearchResultsView)
    RecyclerView resultsRecyclerView;

    @Inject
    CommerceEventTracker tracker;

    @Inject
    ProductSearchPresenter productSearchPresenter;

    /**
     * This is null until onViewCreated runs, so showSearchedProducts must not be called before
     * then.
     */
    private ProductsListAdapter productsAdapter;
    public static final String TAG = "InventorySearchFragment";
    /**
     * The host is set in onAttach and cleared in onDetach, so it can be null outside that window.
     */
    private Callback callback;

    public interface Callback {
        void onCloseRequested();
    }

    public static InventorySearchFragment create() {
        return new InventorySearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, so one view event is recorded each time a fragment instance is
        // created, not each time it resumes.
        tracker.recordView("inventorySearch");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the lines below dereference backgroundView and
        // resultsRecyclerView.
        ButterKnife.bind(this, view);
        productsAdapter = new ProductsListAdapter();
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultsRecyclerView.setAdapter(productsAdapter);

        backgroundView.setOnClickListener(clickedView -> {
            // A tap can arrive after onDetach has cleared callback, so the null check avoids a
            // crash.
            if (callback != null) callback.onCloseRequested();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Check that context implements this {@link Callback}
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new ClassCastException(context + " must implement " + Callback.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before activate and getProducts, so any results the presenter
        // delivers through the view methods have a target.
        productSearchPresenter.attachView(this);
        productSearchPresenter.activate();

        productSearchPresenter.getProducts();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This mirrors onResume, so every resume is paired with one detach and one deactivate.
        productSearchPresenter.detachView();
        productSearchPresenter.deactivate();
    }

    /**
     * The host calls this with each query change, and a null query is passed on unchanged.
     */
    public void onQueryChanged(@Nullable String query) {
        productSearchPresenter.onSearchQueryUpdated(query);
    }

    @Override
    public void showSearchedProducts(@NonNull List<? extends ListItemViewModel> products) {
        productsAdapter.setData(products);
        // An empty list hides the results view entirely rather than showing an empty RecyclerView;
        // for example, zero products sets the view to GONE.
        resultsRecyclerView.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorMessage(@StringRes int errorMessageId) {
    }

}
