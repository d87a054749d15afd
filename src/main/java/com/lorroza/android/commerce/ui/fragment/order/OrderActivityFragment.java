/*
 * Shows the history entries of one order in a vertical list. The order id travels in the fragment
 * arguments from create to onCreate. Each onResume attaches the fragment to the presenter,
 * activates it and requests the order; the presenter replies through renderFetchedOrder or
 * showErrorMessage. onPause detaches and deactivates the presenter, undoing that pairing.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.adapter.order.OrderActivityAdapter;
import com.lorroza.android.commerce.ui.conversion.OrderActivityMapper;
import com.lorroza.android.commerce.ui.presenter.order.OrderActivityPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderActivityView;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.ui.fragment.BusFragment;

@AndroidEntryPoint(BusFragment.class)
public class OrderActivityFragment extends Hilt_OrderActivityFragment implements OrderActivityView {

    public static final String TAG = "OrderActivityFragment";
    /**
     * Key shared by create and onCreate; both must use this same string for the order id to
     * round-trip.
     */
    private static final String ARG_ORDER_ID = "ORDER_ID";

    @BindView(R.id.recyclerView)
    RecyclerView activityRecyclerView;
    @Inject
    CommerceEventTracker tracker;
    @Inject
    OrderActivityPresenter orderActivityPresenter;
    @Inject
    OrderActivityMapper orderActivityMapper;
    private OrderActivityAdapter adapter;
    private String orderId;

    /**
     * Stores orderId under ARG_ORDER_ID so onCreate can read it back from the arguments.
     */
    public static OrderActivityFragment create(final String orderId) {
        OrderActivityFragment fragment = new OrderActivityFragment();
        FragmentKt.putArgument(fragment, ARG_ORDER_ID, orderId);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as create does; a fragment made with the bare constructor
        // and no arguments has nothing to read here.
        orderId = getArguments().getString(ARG_ORDER_ID);
        setHasOptionsMenu(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_history, container, false);
        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, before onResume requests the order, so setUpAdapter finds it
        // in place when a result is rendered.
        this.adapter = new OrderActivityAdapter();
        activityRecyclerView.setAdapter(adapter);
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tracker.recordView("orderActivity");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        orderActivityPresenter.attachView(this);
        orderActivityPresenter.activate();
        // The request is repeated on every resume, so coming back to the screen reloads the order.
        orderActivityPresenter.getOrder(orderId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        orderActivityPresenter.detachView();
        orderActivityPresenter.deactivate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void renderFetchedOrder(Order order) {
        // A null order leaves the list as it was instead of clearing it.
        if (order != null) {
            setUpAdapter(order);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showErrorMessage(int errorResId) {
        ToastUtils.show(getContext(), errorResId);
    }

    private void setUpAdapter(Order order) {
        // Its return value is not used; the mapping below reads order.getHistories() only after
        // this call has run.
        orderActivityPresenter.sortByOrderHistory(order);
        adapter.setData(orderActivityMapper.toOrderActivityViewModel(order.getHistories()));
    }
}
